/*
 * Holds the app's local settings (name, keys, version, badge flag, request hosts, push project id
 * and push display options) as a bean that Jackson can fill from JSON while ignoring unknown
 * properties. The context constructors set the fields and read the app version from the package
 * manager. The user token is not held in a field but kept in preferences through APPrefUtils.
 */
package com.milerix.manager.conf;

import android.content.Context;

import com.milerix.manager.log.APLog;
import com.milerix.util.APPrefUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

// LocalConfiguration
@JsonIgnoreProperties(ignoreUnknown = true)
public class APLocalConfiguration {

    // Tag
    private static final String TAG = "LOCALCONFIGURATION";
    /**
     * Preference key under which the user token is stored.
     */
    private static final String TAG_TOKEN = "APPSPANELTOKEN";
    private String appName;
    private String appKey;
    /**
     * privateKey has a getter but no setter; the constructors set it.
     */
    private String privateKey;
    private String appVersion;
    private boolean isBadgeShowed;
    private String specificHostForRequests;
    private String specificHostForSDKRequests;
    private String googleProjectID;
    // Push settings
    private boolean displayPushBackgroundColor;
    private int pushBackgroundColor;
    private int pushIcon;

    // Constructor
    public APLocalConfiguration() {
    }

    // Context constructor
    public APLocalConfiguration(Context context, String appName, String appKey, String privateKey) {
        // Defaults googleProjectID to an empty string and pushIcon to 0.
        this(context, appName, appKey, privateKey, "", 0);
    }

    // Context constructor
    public APLocalConfiguration(Context context, String appName, String appKey, String privateKey, String googleProjectID, int pushIcon) {
        this.appName = appName;
        this.appKey = appKey;
        this.googleProjectID = googleProjectID;
        this.pushIcon = pushIcon;
        // The badge is shown by default here, whereas the no-arg constructor leaves it false.
        this.isBadgeShowed = true;
        this.privateKey = privateKey;
        this.pushBackgroundColor = 0;
        // APPVersion
        try {
            // versionName of the installed package; if the lookup fails, the error is logged and
            // appVersion stays null.
            this.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            APLog.printError(TAG, e);
        }
    }

    // appKey
    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    // appName
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    // appVersion
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    // isBadgeShowed
    public boolean isBadgeShowed() {
        return isBadgeShowed;
    }

    /**
     * Maps the JSON key badgeShowed to this setter; from its name alone Jackson would expect
     * isBadgeShowed.
     */
    @JsonProperty("badgeShowed")
    public void setIsBadgeShowed(boolean isBadgeShowed) {
        this.isBadgeShowed = isBadgeShowed;
    }

    // specificHostForRequests
    public String getSpecificHostForRequests() {
        return specificHostForRequests;
    }

    public void setSpecificHostForRequests(String specificHostForRequests) {
        this.specificHostForRequests = specificHostForRequests;
    }

    // specificHostForSDKRequests
    public String getSpecificHostForSDKRequests() {
        return specificHostForSDKRequests;
    }

    public void setSpecificHostForSDKRequests(String specificHostForSDKRequests) {
        this.specificHostForSDKRequests = specificHostForSDKRequests;
    }

    // googleProjectID
    public String getGoogleProjectID() {
        return googleProjectID;
    }

    public void setGoogleProjectID(String googleProjectID) {
        this.googleProjectID = googleProjectID;
    }

    // privateKey
    public String getPrivateKey() {
        return privateKey;
    }

    // pushBackgroundColor
    public int getPushBackgroundColor() {
        return pushBackgroundColor;
    }

    public void setPushBackgroundColor(int pushBackgroundColor) {
        this.pushBackgroundColor = pushBackgroundColor;
    }

    // pushIcon
    public int getPushIcon() {
        return pushIcon;
    }

    public void setPushIcon(int pushIcon) {
        this.pushIcon = pushIcon;
    }

    // displayPushBackgroundColor
    public boolean isDisplayPushBackgroundColor() {
        return displayPushBackgroundColor;
    }

    public void setDisplayPushBackgroundColor(boolean displayPushBackgroundColor) {
        this.displayPushBackgroundColor = displayPushBackgroundColor;
    }

    // set Push Background Color
    public void setDisplayPushBackgroundColor(boolean displayPushBackgroundColor, int pushBackgroundColor) {
        // Sets both push colour options in one call.
        setDisplayPushBackgroundColor(displayPushBackgroundColor);
        setPushBackgroundColor(pushBackgroundColor);
    }

    // getUserToken
    public String getUserToken() {
        // An empty stored value counts as no token, so null is returned both when nothing was
        // saved and when an empty string was saved.
        if (!APPrefUtils.readString(TAG_TOKEN, "").equals(""))
            return APPrefUtils.readString(TAG_TOKEN, "");
        return null;
    }

    public void setUserToken(String userToken) {
        // Writes straight to preferences, where getUserToken reads it back.
        APPrefUtils.writeString(TAG_TOKEN, userToken);
    }
}
