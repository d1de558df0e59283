/*
 * Checks and requests runtime permissions, including a one-time request for the fixed set of
 * network permissions in sdkPermissions. requestSdkPermissions asks only on Android 6.0 or later,
 * and only for apps targeting API 23 or higher. It records in preferences that it has asked, so
 * later calls do not ask again. stopBeforeResponse clears that record so the next call asks again.
 */
package com.milerix.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

public class APPermissionUtils {

    /**
     * The preference key is derived from this array's text, so changing the list produces a new
     * key and triggers one new request.
     */
    private static final String[] sdkPermissions = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE
    };


    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, String[] permissions) {

        if (activity != null) {
            // The request code is always 1, so results for requests made here reach the activity's
            // permission callback under that code.
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }


    public static boolean requestSdkPermissions(Activity activity) {


        // If reading the application info fails, targetVersion stays 0 and the method returns
        // false without asking.
        int targetVersion = 0;
        try {
            ApplicationInfo targetInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0);

            if (targetInfo != null) {
                targetVersion = targetInfo.targetSdkVersion;
            }

        } catch (Exception e) {
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && targetVersion >= 23) {

            String key = "PREFS_NEED_ASK_PERMISSIONS_"
                    + APHashUtil.encryptToMd5(Arrays.toString(sdkPermissions).getBytes());

            boolean needAsk = APPrefUtils.readBoolean(key, true);

            if (needAsk) {

                requestPermissions(activity, sdkPermissions);

                APPrefUtils.writeBoolean(key, false);

            }

            // True means a request was just shown and its result arrives later through the
            // activity's permission callback; false means nothing was asked.
            return needAsk; //If return true, a call back will be launch

        } else {
            return false;
        }


    }

    public static void stopBeforeResponse() {

        // This key must be built exactly as in requestSdkPermissions, or the removal will miss the
        // stored flag.
        String key = "PREFS_NEED_ASK_PERMISSIONS_"
                + APHashUtil.encryptToMd5(Arrays.toString(sdkPermissions).getBytes());

        APPrefUtils.remove(key);

    }

}
