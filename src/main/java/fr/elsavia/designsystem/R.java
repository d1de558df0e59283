package fr.elsavia.designsystem;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int alert_color = 2131230856;
        public static int drawable = 2131231027;
        public static int green_check = 2131231161;
        public static int ic_cross = 2131231274;
        public static int info_color = 2131231376;

        private drawable() {
        }
    }

    public static final class font {
        public static int poppins_bold = 2131296256;
        public static int poppins_family = 2131296257;
        public static int poppins_italic = 2131296258;
        public static int poppins_light = 2131296259;
        public static int poppins_medium = 2131296260;
        public static int poppins_medium_family = 2131296261;
        public static int poppins_regular = 2131296262;
        public static int poppins_semi_bold = 2131296263;
        public static int work_sans_black = 2131296265;
        public static int work_sans_bold = 2131296266;
        public static int work_sans_italic = 2131296267;
        public static int work_sans_light = 2131296268;
        public static int work_sans_medium = 2131296269;
        public static int work_sans_regular = 2131296270;
        public static int work_sans_semi_bold = 2131296271;

        private font() {
        }
    }
}
