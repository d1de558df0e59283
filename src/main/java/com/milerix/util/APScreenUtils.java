package com.milerix.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size and density of the device's screen.
 */
public class APScreenUtils {

    /**
     * @return the width and the height of the screen in pixels.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * @return the screen size as "widthxheight", in pixels.
     */
    public static String getScreenSizeString(Context context) {
        int[] size = getScreenSize(context);
        return size[0] + "x" + size[1];
    }

    /**
     * @return the screen density in dots per inch.
     */
    public static int getDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
