/*
 * Wraps one private SharedPreferences file, named after the package name plus "_sdk", behind
 * static typed read and write helpers. init stores the context and the file name and must run
 * before any other method, because getPreferences uses mContext. Writes use apply, so they reach
 * memory at once and reach disk asynchronously.
 */
package com.milerix.util;

import android.content.Context;
import android.content.SharedPreferences;

public class APPrefUtils
{
    /**
     * Shared by every method and set only by init.
     */
    private static Context mContext;

    public static String PREF_NAME;

    public static final int MODE = Context.MODE_PRIVATE;

    public static void init(Context context)
    {
        mContext = context;
        PREF_NAME = context.getPackageName() + "_sdk";
    }

    public static SharedPreferences getPreferences()
    {
        return mContext.getSharedPreferences(PREF_NAME, MODE);
    }

    /**
     * The context argument is ignored; the editor always comes from the file chosen in init.
     */
    public static SharedPreferences.Editor getEditor(Context context)
    {
        return getPreferences().edit();
    }

    /**
     * Removes every key in this file, including the badge count, device id and permission flags
     * that the other utilities store here.
     */
    public static void clearAll(Context context)
    {
        getEditor(context).clear().apply();
    }

    public static void writeBoolean(String key, boolean value)
    {
        getEditor(mContext).putBoolean(key, value).apply();
    }

    /**
     * Each read returns defValue when the key is absent; reading a key that was stored with a
     * different type throws ClassCastException.
     */
    public static boolean readBoolean(String key, boolean defValue)
    {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void writeInteger(String key, int value)
    {
        getEditor(mContext).putInt(key, value).apply();
    }

    public static int readInteger(String key, int defValue)
    {
        return getPreferences().getInt(key, defValue);
    }

    public static void writeFloat(String key, float value)
    {
        getEditor(mContext).putFloat(key, value).apply();
    }
    public static float readFloat(String key, float defValue)
    {
        return getPreferences().getFloat(key, defValue);
    }

    public static void writeString(String key, String value)
    {
        getEditor(mContext).putString(key, value).apply();
    }

    public static String readString(String key, String defValue)
    {
        return getPreferences().getString(key, defValue);
    }

    public static void writeLong(String key, long value)
    {
        getEditor(mContext).putLong(key, value).apply();
    }

    public static long readLong(String key, long defValue)
    {
        return getPreferences().getLong(key, defValue);
    }

    public static void remove(String key)
    {
        // Removing a key that is not present leaves the file unchanged.
        getPreferences().edit().remove(key).apply();
    }

}
