package ru.elvodor.edu.feature.profile;

public final class R {
    private R() {}

    public static final class string {
        public static int about_app = 0x7f11001b;
        public static int all_rights = 0x7f11001d;
        public static int app_name = 0x7f11001f;
        public static int build_version = 0x7f110035;
        public static int build_version_with_date = 0x7f110036;
        public static int cancel = 0x7f11003e;
        public static int cancel_with_payment = 0x7f11003f;
        public static int capture_an_image = 0x7f110040;
        public static int citizenship = 0x7f110044;
        public static int city_of_birth = 0x7f110045;
        public static int commit_id = 0x7f110049;
        public static int company_name = 0x7f11004a;
        public static int confirm = 0x7f11004b;
        public static int confirmaiondialog = 0x7f11004c;
        public static int confirmed = 0x7f11004d;
        public static int contact_email = 0x7f11004e;
        public static int contact_phone_one = 0x7f11004f;
        public static int contact_phone_second = 0x7f110050;
        public static int contact_support = 0x7f110051;
        public static int contacts = 0x7f110052;
        public static int date_of_birth = 0x7f110053;
        public static int delete_current = 0x7f110059;
        public static int dialog_delete_current = 0x7f11005a;
        public static int dialog_pick_from_gallery = 0x7f11005b;
        public static int dialog_take_photo = 0x7f11005c;
        public static int documents = 0x7f11005d;
        public static int driving_lessons = 0x7f110060;
        public static int education = 0x7f110063;
        public static int email = 0x7f110064;
        public static int female = 0x7f1100a8;
        public static int is_miet_student = 0x7f1100ba;
        public static int logout = 0x7f1100c5;
        public static int male = 0x7f11010f;
        public static int marked = 0x7f110114;
        public static int medical_card = 0x7f11012e;
        public static int missed = 0x7f110131;
        public static int name = 0x7f110175;
        public static int no = 0x7f110179;
        public static int not_happen = 0x7f11017d;
        public static int occupation = 0x7f110181;
        public static int patronymic = 0x7f11018b;
        public static int payments = 0x7f11018c;
        public static int personal_info = 0x7f11018d;
        public static int phone = 0x7f11018e;
        public static int pick_from_gallery = 0x7f11018f;
        public static int profile_tab = 0x7f110191;
        public static int registered = 0x7f110195;
        public static int residential_registration = 0x7f110199;
        public static int save_changes = 0x7f11019d;
        public static int sex = 0x7f1101a9;
        public static int support_email = 0x7f1101ba;
        public static int surname = 0x7f1101bb;
        public static int third_party_components = 0x7f1101c1;
        public static int wait_mark = 0x7f1101cd;
        public static int yes = 0x7f1101d0;

        private string() {}
    }
}
