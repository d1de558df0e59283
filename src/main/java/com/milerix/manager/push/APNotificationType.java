package com.milerix.manager.push;

/**
 * How a push notification alerts the user; stored by name (see APPushManager.changeNotificationOption).
 */
public enum APNotificationType {
    SOUNDVIBRATE,
    VIBRATE,
    SOUND,
    SILENCE
}
