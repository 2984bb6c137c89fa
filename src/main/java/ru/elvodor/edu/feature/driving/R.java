package ru.elvodor.edu.feature.driving;

public final class R {
    private R() {}

    public static final class drawable {
        public static int chevron_left = 0x7f080080;
        public static int chevron_right = 0x7f080081;
        private drawable() {}
    }

    public static final class string {
        public static int automatic_transmission_tab = 0x7f11002e;
        public static int cancel = 0x7f11003e;
        public static int cancel_with_payment = 0x7f11003f;
        public static int confirm = 0x7f11004b;
        public static int confirmaiondialog = 0x7f11004c;
        public static int driving_tab = 0x7f110061;
        public static int free_slots = 0x7f1100ab;
        public static int lesson_has_passed = 0x7f1100c3;
        public static int manual_transmission_tab = 0x7f110111;
        public static int meeting_place = 0x7f11012f;
        public static int meetingplace = 0x7f110130;
        public static int moscow_time_warning = 0x7f110136;
        public static int no_date_selected = 0x7f11017a;
        public static int no_lessons = 0x7f11017b;
        public static int schedule = 0x7f11019e;

        private string() {}
    }
}
