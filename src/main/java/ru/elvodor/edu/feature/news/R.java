package ru.elvodor.edu.feature.news;

public final class R {
    private R() {}

    public static final class string {
        public static int empty_news_feed = 0x7f110067;
        public static int news_tab = 0x7f110178;
        public static int something_went_wrong = 0x7f1101ae;

        private string() {}
    }
}
