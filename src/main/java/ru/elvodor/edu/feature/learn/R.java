package ru.elvodor.edu.feature.learn;

public final class R {
    private R() {}

    public static final class string {
        public static int attestation_failed = 0x7f110025;
        public static int attestation_information = 0x7f110026;
        public static int attestation_passed = 0x7f110027;
        public static int attestation_result_tab = 0x7f110028;
        public static int default_card_title = 0x7f110056;
        public static int empty_topic_test = 0x7f110068;
        public static int empty_topic_videos = 0x7f110069;
        public static int empty_user_mistakes = 0x7f11006a;
        public static int exit = 0x7f11006d;
        public static int final_attestation_tab = 0x7f1100a9;
        public static int gai_test_information = 0x7f1100ae;
        public static int gai_test_tab = 0x7f1100af;
        public static int gai_tests_list_tab = 0x7f1100b0;
        public static int go_to_attestation_results = 0x7f1100b1;
        public static int intermediate_attestation_tab = 0x7f1100b8;
        public static int learn_tab = 0x7f1100c2;
        public static int media_explanation = 0x7f11012d;
        public static int mistakes_tab = 0x7f110132;
        public static int player_tab = 0x7f110190;
        public static int running_attestation_tab = 0x7f11019a;
        public static int something_went_wrong = 0x7f1101ae;
        public static int start_final_attestation = 0x7f1101af;
        public static int start_intermediate_attestation = 0x7f1101b0;
        public static int start_testing = 0x7f1101b1;
        public static int test_topic_section = 0x7f1101bf;
        public static int theory_topic_section = 0x7f1101c0;
        public static int time_left_until_the_end_of_attestation = 0x7f1101c4;
        public static int topic_list_tab = 0x7f1101c7;
        public static int topic_tab = 0x7f1101c8;
        public static int topics = 0x7f1101c9;
        public static int video_topic_section = 0x7f1101cc;

        private string() {}
    }
}
