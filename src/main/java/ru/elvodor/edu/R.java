package ru.elvodor.edu;

public final class R {
    private R() {}

    public static final class color {
        public static int surface = 0x7f060305;
        private color() {}
    }

    public static final class dimen {
        public static int splash_screen_icon_size = 0x7f07033e;
        private dimen() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f0800e3;
        public static int ic_launcher_foreground = 0x7f0800e4;
        public static int ic_splash = 0x7f0800ef;
        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_round = 0x7f0f0001;
        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f11001f;
        public static int not_connected = 0x7f11017c;
        private string() {}
    }

    public static final class style {
        public static int NightAdjusted_Theme_Elvodor = 0x7f120162;
        public static int NightAdjusted_Theme_Splash = 0x7f120163;
        public static int Theme_Elvodor = 0x7f120254;
        public static int Theme_Elvodor_Splash = 0x7f120255;
        private style() {}
    }

    public static final class xml {
        public static int provider_paths = 0x7f140000;
        private xml() {}
    }
}
