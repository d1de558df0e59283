package com.milerix.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class APNotificationsUtils {

    /**
     * @return false when the user turned off the app's notifications.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
