package com.milerix.manager.ws;

import com.milerix.MileRix;
import com.milerix.manager.conf.APLocalConfiguration;
import com.milerix.util.APBase64;
import com.milerix.util.APDeviceUtils;

import java.util.LinkedHashMap;
import java.util.Map;

@Deprecated
public class APBaseUrl {
    /**
     * Return a map with all entry encoded in Base64
     *
     * @param m the non encoded map
     * @return the base64 map
     */
    public static LinkedHashMap<String, String> convertMapValuesToBase64(Map<String, String> m) {
        LinkedHashMap<String, String> out = new LinkedHashMap<String, String>();

        for (String key : m.keySet()) {
            out.put(key, m.get(key));
        }

        for (String key : m.keySet()) {
            out.put(key, APBase64.encodeStrtoStr(m.get(key)));
        }
        return out;
    }

    /**
     * Return the base URL of the www to append parameters
     *
     * @param parameters the parameters not already encoded in Base64
     * @return The url as a string
     */
    public static String getBaseUrl(final String action, Map<String, String> parameters, String format) {
        return getBaseUrlWithCustomDomain(getDefaultDomain(), action, parameters, format);
    }

    /**
     * Return the base URL of the www with a specified domaine
     * to append parameters
     *
     * @param parameters the parameters not already encoded in Base64
     * @return The url as a string
     */
    public static String getBaseUrlWithCustomDomain(final String domain, final String action, Map<String, String> parameters, String format) {
        final String key = "key=" + APBase64.encodeStrtoStr(MileRix.getInstance().getLocalConfiguration().getAppKey());
        final String deviceuid = "&deviceuid=" + APBase64.encodeStrtoStr(APDeviceUtils.getDeviceUID());
        final String act = "&action=" + APBase64.encodeStrtoStr(action);

        String params = "";

        // Format
        final String output = format != null ? "&format=" + APBase64.encodeStrtoStr(format) : "";

        if (parameters != null && parameters.size() > 0) {
            // Build the parameters
            for (String key2 : parameters.keySet()) {
                params += "&" + key2 + "=" + APBase64.encodeStrtoStr(parameters.get(key2));
            }
        }

        // No encode
        params += "&noencode=1";

        // Make the string
        return (domain == null ? getDefaultDomain() : domain) + key + deviceuid + act + output + params;
    }

    /**
     * Return the base URL of the www to append parameters
     *
     * @return The url as a string
     */
    public static String getDefaultDomain() {
        final APLocalConfiguration ls = MileRix.getInstance().getLocalConfiguration();

        return "https://" + ls.getAppName() + ".apihost.example/?version=" + APBase64.encodeStrtoStr(ls.getAppVersion().replace(".", "")) + "&";
    }

    /**
     * Return the base URL of the sdk doamin to append parameters
     *
     * @return The url as a string
     */
    public static String getSDKDomaine() {
        final APLocalConfiguration ls = MileRix.getInstance().getLocalConfiguration();

        return "https://sdk-" + ls.getAppName() + ".apihost.example/?sdkversion=" + APBase64.encodeStrtoStr("4.5.7") + "&";
    }
}
