/*
 * Gives the SDK's code a resource class of its own in com.milerix: each nested class mirrors the R
 * class of the same name in the application package, and each field copies the id of the same
 * name, so R_2.layout.buble holds exactly the value of R.layout.buble. Because every field reads R
 * directly, renaming or deleting one of these resources makes this class fail to compile, not fail
 * at run time.
 */
package com.milerix;

import fr.elsavia.application.R;

/**
 * The SDK's resources: the ids, in the app's resource table, of its layouts, views, strings,
 * drawables and colours (src/main/res).
 */
public final class R_2 {

    /**
     * Layout ids. Each field keeps the name of the layout it refers to, so code written against
     * R_2.layout reads the same as code written against R.layout.
     */
    public static final class layout {
        public static final int activity_feedback = R.layout.activity_feedback;
        public static final int activity_network_quality = R.layout.activity_network_quality;
        public static final int activity_popup_window = R.layout.activity_popup_window;
        public static final int buble = R.layout.buble;
        public static final int item_feedback_picture = R.layout.item_feedback_picture;
        public static final int remove = R.layout.remove;
    }

    /**
     * View ids. Each field's name repeats the id's name in R with the same spelling, so a search
     * for either one finds the other.
     */
    public static final class id {
        public static final int appName = R.id.appName;
        public static final int appNameText = R.id.appNameText;
        public static final int appVersionText = R.id.appVersionText;
        public static final int appelApiEchecText = R.id.appelApiEchecText;
        public static final int appelApiReussiText = R.id.appelApiReussiText;
        public static final int appelApiText = R.id.appelApiText;
        public static final int averageflow = R.id.averageflow;
        public static final int btnChart = R.id.btnChart;
        public static final int btnSend = R.id.btnSend;
        public static final int bubble_img = R.id.bubble_img;
        public static final int buttonBack = R.id.buttonBack;
        public static final int chart = R.id.chart;
        public static final int debitMoyenText = R.id.debitMoyenText;
        public static final int editCommentaire = R.id.editCommentaire;
        public static final int editEmail = R.id.editEmail;
        public static final int env = R.id.env;
        public static final int envType = R.id.envType;
        public static final int feebackButton = R.id.feebackButton;
        public static final int feeback_btn_delete = R.id.feeback_btn_delete;
        public static final int feeback_image_capture = R.id.feeback_image_capture;
        public static final int feedbackTitle = R.id.feedbackTitle;
        public static final int kbpsText = R.id.kbpsText;
        public static final int knowMore = R.id.knowMore;
        public static final int networkQuality = R.id.networkQuality;
        public static final int pseudoText = R.id.pseudoText;
        public static final int rclViewScreenImage = R.id.rclViewScreenImage;
        public static final int remove_img = R.id.remove_img;
        public static final int spinnerObject = R.id.spinnerObject;
        public static final int timeAverageApi = R.id.timeAverageApi;
        public static final int timeMaxApi = R.id.timeMaxApi;
        public static final int timeMinApi = R.id.timeMinApi;
        public static final int version = R.id.version;
    }

    /**
     * Only one string is mirrored here, so reaching any other string through R_2 first needs a
     * matching field.
     */
    public static final class string {
        public static final int envTypeProd = R.string.envTypeProd;
    }

    /**
     * As with the other nested classes, a drawable missing from the resources stops this class
     * from compiling.
     */
    public static final class drawable {
        public static final int feedback_icon_bibliotheque = R.drawable.feedback_icon_bibliotheque;
        public static final int floating_btn_floating = R.drawable.floating_btn_floating;
    }

    public static final class color {
        public static final int colorAccent = R.color.colorAccent;
    }
}
