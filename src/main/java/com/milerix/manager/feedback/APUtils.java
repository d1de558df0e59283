package com.milerix.manager.feedback;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class APUtils {

    /**
     * @return whether the app may draw over other apps (always so before Android 6, where the
     * manifest permission grants it).
     */
    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
