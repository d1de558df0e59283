/*
 * Keeps an app icon badge count stored in preferences and passes every change to the launcher
 * through ShortcutBadger. Each public method reads the stored count, changes it, and writes it
 * back through setBadgeCount, so APPrefUtils.init must have run first.
 */
package com.milerix.util;

import android.content.Context;

import com.milerix.manager.log.APLog;

import me.leolin.shortcutbadger.ShortcutBadger;

public class APBadgeUtils {

    private static final String TAG = "APBadgeUtils";
    private static final String BADGE_PREF_KEY = "BADGE_PREF_KEY";

    private static int getBadgeCount() {
        return APPrefUtils.readInteger(BADGE_PREF_KEY, 0);
    }

    /**
     * The count is stored before it is applied, so the next increment or decrement starts from the
     * shown value; for example, a stored 2 followed by addOneBadge gives 3, both stored and shown.
     */
    private static void setBadgeCount(Context context, int count) {
        APPrefUtils.writeInteger(BADGE_PREF_KEY, count);
        ShortcutBadger.applyCount(context, count);
    }

    public static void addOneBadge(Context context) {
        int badgeCount = getBadgeCount();
        badgeCount += 1;
        setBadgeCount(context.getApplicationContext(), badgeCount);
    }

    public static void removeOneBadge(Context context) {
        int badgeCount = getBadgeCount();
        badgeCount -= 1;
        setBadgeCount(context.getApplicationContext(), badgeCount);
    }

    public static void clearBadge(Context context) {

        APLog.printAPLog(APLog.Level.INFO, TAG, "Clear Badges");

        setBadgeCount(context.getApplicationContext(), 0);
    }
}
