/*
 * Collects device, app and locale details into an ordered map of strings and sends them to the
 * devices endpoint. A separate update carries the advertising ID. The context overload gathers the
 * fields, with most lookups in their own try block so a failure only drops or defaults its keys,
 * and posts them with local caching off. The GAID path reads the ID on a background thread, then
 * builds a PATCH on the main thread. Both paths end in the method-and-map overload, which picks
 * caching rules from the HTTP method.
 */
package com.milerix.manager.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.device.bean.APDevice;
import com.milerix.manager.log.APLog;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.wsrequest.APWSRequest;
import com.milerix.manager.ws.wsrequest.APWSStringRequest;
import com.milerix.util.APNotificationsUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.util.LinkedHashMap;
import java.util.TimeZone;

public class APDeviceManager extends MileRixModuleManagerBase {

    private static final String TAG = APDeviceManager.class.getName();


    public static void sendDeviceInformations(Context context) {

        // collect device parameters
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // Taken from the argument context and used only for the carrier name below.
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        params.put("manufacturer", Build.MANUFACTURER);
        params.put("model", Build.MODEL);
        params.put("name", Build.DEVICE);
        params.put("os", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("sdkversion", "4.5.7");

        // fuseau
        try {
            // getRawOffset is in milliseconds and leaves out daylight saving. So UTC+1 gives
            // 3600000 / 1000 = 3600, sent as "3600", and zones west of UTC give negative values.
            int offset = (TimeZone.getDefault().getRawOffset()/1000);
            params.put("fuseau", String.valueOf(offset));
        } catch (Exception e1) {
            APLog.printError(TAG, e1);
        }

        // APPVERSION
        try {
            // App details come from the shared base-class context, not from the argument.
            PackageManager pm = MileRixModuleManagerBase.getContext()
                    .getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(MileRixModuleManagerBase.getContext()
                    .getPackageName(), 0);
            params.put("appversion", packageInfo.versionName);
            params.put("appname", MileRixModuleManagerBase.getLocalConfiguration()
                    .getAppName());
        } catch (Exception e) {
            // Both keys fall back together. If getAppName fails after a good package lookup, the
            // real appversion already put is overwritten with N/A.
            params.put("appversion", "N/A");
            params.put("appname", "N/A");
            APLog.printAPLog(APLog.Level.WARN, APDeviceManager.class,
                    "Can't get app informations");
        }

        // LANG & CARRIER
        try {
            // lang is the locale's language code, such as "fr". If the carrier lookup then fails,
            // lang stays in the map and carrier is simply absent.
            params.put("lang", MileRixModuleManagerBase.getContext()
                    .getResources().getConfiguration().locale.getLanguage());
            params.put("carrier", telephonyManager.getNetworkOperatorName());

        } catch (Exception e) {
            APLog.printAPLog(APLog.Level.WARN, APDeviceManager.class,
                    "Can't get lang or carrier");
        }

        // current device information
        APDevice device = APDevice.getCurrent(context);
        // Sent as the string "true" or "false".
        params.put("push_enabled", String.valueOf(APNotificationsUtils.isNotificationEnabled(MileRixModuleManagerBase.getContext())));

        // device details
        try {
            // Joins two fields with " / ", so manufacturer "M" and model "X" give "M / X".
            params.put("deviceumachine", device.getManufacturer() + " / " + device.getModel());
            params.put("devicename", device.getName());
            params.put("deviceversion", device.getModelVersion());
        } catch (Exception e) {
            APLog.printAPLog(APLog.Level.WARN, APDeviceManager.class,
                    "Can't get devicename");
        }

        // Components and current state are each serialized by Jackson into a JSON string, which
        // keeps the map String to String. If serialization fails, that key is left out.
        ObjectMapper mapper = new ObjectMapper();
        try {
            params.put("components", mapper.writeValueAsString(device.getComponents()));
        } catch (JsonProcessingException e) {
            APLog.printAPLog(APLog.Level.WARN, APDeviceManager.class,
                    "Can't get components");
        }
        try {
            params.put("current_state", mapper.writeValueAsString(device.getCurrentState()));
        } catch (JsonProcessingException e) {
            APLog.printAPLog(APLog.Level.WARN, APDeviceManager.class,
                    "Can't get current state");
        }

        // send POST
        sendDeviceInformations(APWSManager.HttpMethod.POST, params);
    }

    /**
     * Fetches the advertising ID and sends it as a PATCH. The params map is final so the anonymous
     * task can fill it later.
     */
    public static void sendGaidInformations(final Context context){

        APLog.printAPLog(TAG, "Send GAID");
        final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

        // getAdvertisingIdInfo blocks and may not run on the main thread, so it runs in
        // doInBackground. onPostExecute then runs on the main thread with the returned value.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {

                // Get the GAID informations here
                AdvertisingIdClient.Info adInfo = null;
                try {
                    // Any failure is printed and leaves adInfo null.
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //Use the id value here.
                String advertId = null;
                try{
                    // With adInfo null this call throws, the error is printed, and null is
                    // returned as the ID.
                    advertId = adInfo.getId();
                }catch (Exception e){
                    e.printStackTrace();
                }

                return advertId;
            }

            // idents is hand-built JSON. An ID "abc" gives {"gaid":"abc"}, and a null ID gives
            // {"gaid":"null"} because string concatenation prints null.
            @Override
            protected void onPostExecute(String gaid) {

                // send PATCH request with gaid
                params.put("idents", "{\"gaid\":\"" + gaid + "\"}");
                sendDeviceInformations(APWSManager.HttpMethod.PATCH, params);
            }
        }.execute();
    }
    /**
     * Sends the given map as POST params to the devices endpoint. Callers pass POST for the full
     * report and PATCH for the GAID update.
     */
    public static void sendDeviceInformations(APWSManager.HttpMethod method, LinkedHashMap<String, String> params) {

        APWSRequest<String> request = new APWSStringRequest(
                method, "/v4/sdk/devices/");
        request.setPostParams(params);
        request.setIsSdkRequest(true);

        if(method.equals(APWSManager.HttpMethod.PATCH)) {

            // A PATCH may be served from local cache for the timeoutPatch age set in the online
            // configuration. This needs the online configuration and its device component to be
            // available at this point.
            request.setCacheMaxAge(getOnlineConfiguration().getComponents().getDevice().getTimeoutPatch());

            request.setUseLocalCache(true);
        } else {
            // POST turns every local option off, so no stored response stands in for the full
            // report.
            request.setUseLocalOnError(false);
            request.setUseLocalIfNoChange(false);
            request.setUseLocalCache(false);
        }

        APLog.printAPLog(TAG, "Send device information");
        APWSManager.doRequest(request);
    }
}
