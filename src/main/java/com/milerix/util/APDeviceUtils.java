/*
 * Produces a device identifier that is computed once and then cached in preferences under
 * PREFS_DEVICEUID. getDeviceUID prefers the telephony device id when READ_PHONE_STATE is granted.
 * Otherwise it falls back to generateDeviceId, which builds a UUID from the hash codes of the
 * Android ID and the Wi-Fi MAC address.
 */
package com.milerix.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.milerix.MileRixManager;

import java.util.UUID;

public class APDeviceUtils {

    @SuppressLint("MissingPermission")
    private static String generateDeviceId(Context context) {

        String macAddress;

        if (APPermissionUtils.isPermissionGranted(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            macAddress = wm.getConnectionInfo().getMacAddress();
        } else {
            macAddress = "";
        }

        // Concatenating with "" turns a null ANDROID_ID result into the text "null" rather than
        // null.
        String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        UUID deviceUuid = null;

        if (androidId != null && macAddress != null) {
            deviceUuid = new UUID(androidId.hashCode(), macAddress.hashCode());
        }

        return deviceUuid == null ? UUID.randomUUID().toString() : deviceUuid.toString();

    }

    @SuppressLint("MissingPermission")
    public static String getDeviceUID() {

        // A stored empty string counts as unset, just like null, so the identifier is computed
        // again.
        String deviceUid = APPrefUtils.readString("PREFS_DEVICEUID", null);

        Context context = MileRixManager.getInstance().getApplication();

        if (deviceUid == null || deviceUid.equals("")) {

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceUid = tm.getDeviceId();
            }

            if (deviceUid == null) {
                deviceUid = generateDeviceId(context);
            }

            // Once the value is stored, later calls return it without querying the telephony or
            // Wi-Fi services again.
            APPrefUtils.writeString("PREFS_DEVICEUID", deviceUid);
        }

        return deviceUid;

    }

}
