package ru.elvodor.edu.feature.authentication;

public final class R {
    private R() {}

    public static final class string {
        public static int agree_with_personal_data_consent = 0x7f11001c;
        public static int apply_to = 0x7f110021;
        public static int apply_to_study = 0x7f110022;
        public static int authorization_tab = 0x7f11002b;
        public static int automatic_transmission = 0x7f11002d;
        public static int email = 0x7f110064;
        public static int email_is_enough = 0x7f110065;
        public static int employee_or_student = 0x7f110066;
        public static int forgot_password = 0x7f1100aa;
        public static int group_you_whant_to_study = 0x7f1100b2;
        public static int how_can_we_notify_you = 0x7f1100b4;
        public static int invalid_credentials = 0x7f1100b9;
        public static int login = 0x7f1100c4;
        public static int manual_transmission = 0x7f110110;
        public static int mobile_phone = 0x7f110133;
        public static int name = 0x7f110175;
        public static int need_call = 0x7f110177;
        public static int password = 0x7f110184;
        public static int password_recovery_tab = 0x7f110185;
        public static int patronymic = 0x7f11018b;
        public static int recover_password_info = 0x7f110194;
        public static int registration_success_text = 0x7f110196;
        public static int registration_success_title = 0x7f110197;
        public static int registration_tab = 0x7f110198;
        public static int select = 0x7f1101a3;
        public static int select_transmission_type = 0x7f1101a4;
        public static int send = 0x7f1101a6;
        public static int sign_in = 0x7f1101ac;
        public static int something_went_wrong = 0x7f1101ae;
        public static int success_password_recovery_text = 0x7f1101b6;
        public static int success_password_recovery_title = 0x7f1101b7;
        public static int surname = 0x7f1101bb;

        private string() {}
    }
}
