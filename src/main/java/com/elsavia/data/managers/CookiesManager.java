/*
 * Wipes WebView browsing state: cookie removal and flush are requested on the calling thread,
 * while cache and history are cleared later on the main thread.
 */
package com.elsavia.data.managers;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.WebView;

import timber.log.Timber;

public class CookiesManager {
    private static final String TAG = "CookiesManager";
    private final Context context;

    public CookiesManager(Context context) {
        this.context = context;
    }

    public void unsetCookies() {
        CookieManager.getInstance().flush();
        CookieManager.getInstance().removeAllCookies(null);
        // WebView must be created on the main thread, so the cache and history clearing is posted
        // to the main looper and runs after this method returns.
        Handler handler = new Handler(context.getMainLooper());
        handler.post (() -> {
            new WebView(context).clearCache(true);
            new WebView(context).clearHistory();
        });
        Timber.tag(TAG).d("Using clearCookies code for API >=%s", String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }
}
