package com.prividex.consentmax;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int add_icon = 2131230854;
        public static int ali = 2131230858;
        public static int auc = 2131230868;
        public static int bou = 2131230878;
        public static int bzb = 2131230904;
        public static int cee = 2131230917;
        public static int chd = 2131230920;
        public static int dec = 2131230993;
        public static int eld = 2131231028;
        public static int flu = 2131231126;
        public static int gdm = 2131231127;
        public static int ic_launcher_background = 2131231307;
        public static int ic_launcher_foreground = 2131231308;
        public static int jul = 2131231379;
        public static int kia = 2131231380;
        public static int lrm = 2131231386;
        public static int minus_icon = 2131231412;
        public static int nor = 2131231453;
        public static int ony = 2131231473;
        public static int rgo = 2131231579;
        public static int tao = 2131231589;
        public static int tsm = 2131231596;

        private drawable() {
        }
    }

    public static final class style {
        public static int TransparentDialogTheme = 2131952630;

        private style() {
        }
    }
}
