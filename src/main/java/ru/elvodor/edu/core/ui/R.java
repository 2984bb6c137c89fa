package ru.elvodor.edu.core.ui;

public final class R {
    private R() {}

    public static final class string {
        public static int april_genitive = 0x7f110023;
        public static int april_nominative = 0x7f110024;
        public static int august_genitive = 0x7f110029;
        public static int august_nominative = 0x7f11002a;
        public static int december_genitive = 0x7f110054;
        public static int december_nominative = 0x7f110055;
        public static int driving_lesson_booked = 0x7f11005e;
        public static int driving_lesson_canceled = 0x7f11005f;
        public static int failed_to_load_available_dates = 0x7f1100a5;
        public static int february_genitive = 0x7f1100a6;
        public static int february_nominative = 0x7f1100a7;
        public static int fri = 0x7f1100ac;
        public static int friday = 0x7f1100ad;
        public static int january_genitive = 0x7f1100bc;
        public static int january_nominative = 0x7f1100bd;
        public static int july_genitive = 0x7f1100be;
        public static int july_nominative = 0x7f1100bf;
        public static int june_genitive = 0x7f1100c0;
        public static int june_nominative = 0x7f1100c1;
        public static int march_genitive = 0x7f110112;
        public static int march_nominative = 0x7f110113;
        public static int may_genitive = 0x7f11012b;
        public static int may_nominative = 0x7f11012c;
        public static int mon = 0x7f110134;
        public static int monday = 0x7f110135;
        public static int november_genitive = 0x7f11017f;
        public static int november_nominative = 0x7f110180;
        public static int october_genitive = 0x7f110182;
        public static int october_nominative = 0x7f110183;
        public static int sat = 0x7f11019b;
        public static int saturday = 0x7f11019c;
        public static int september_genitive = 0x7f1101a7;
        public static int september_nominative = 0x7f1101a8;
        public static int something_went_wrong = 0x7f1101ae;
        public static int sun = 0x7f1101b8;
        public static int sunday = 0x7f1101b9;
        public static int thu = 0x7f1101c2;
        public static int thursday = 0x7f1101c3;
        public static int tue = 0x7f1101ca;
        public static int tuesday = 0x7f1101cb;
        public static int wed = 0x7f1101ce;
        public static int wednesday = 0x7f1101cf;

        private string() {}
    }
}
