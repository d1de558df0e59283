// Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer.lvl, which no registry serves),
// that the AppsFlyer SDK calls to have the app's licence checked by the app store's licence server.
// A licence-server stand-in: it always refuses, and tells the listener so.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);
        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence refused: no licence server on this device"));
    }
}
