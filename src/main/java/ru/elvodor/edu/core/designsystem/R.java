package ru.elvodor.edu.core.designsystem;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_no_image = 0x7f0800ec;
        public static int ic_placeholder = 0x7f0800ed;

        private drawable() {}
    }
}
