package com.milerix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.milerix.manager.conf.APLocalConfiguration;
import com.dynatrace.android.callback.Callback;

/**
 * <font color="FF2A00"><b>MileRixApplication is Application supporting the MileRix SDK</b></font><br />
 * <p>
 * Its implements the MileRix SDK interface
 * <ul>
 *     <li>Install the SDK dynamically</li>
 *     <li>Pass dependencies automatically</li>
 * </ul>
 */

public abstract class MileRixApplication extends Application implements MileRixSDKInterface {

    /**
     * Creation of Application, install the MileRix SDK
     *
     * @param base
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installing in attachBaseContext puts the SDK in place before onCreate runs.
        // getMileRixConfiguration must therefore not rely on state that the subclass sets up in
        // its own onCreate.
        MileRixSDK.install(this, getMileRixConfiguration(), this);
    }

    /**
     * @return Configuration of MileRix SDK.
     */
    public abstract APLocalConfiguration getMileRixConfiguration();

    /**
     * @param pContext Context
     * @param pIntent  Intent
     * @return boolean false
     * @see MileRixSDKInterface
     */
    public boolean onPushReceived(Context pContext, Intent pIntent) {
        // The default leaves the push unhandled; subclasses override this to handle it.
        return false;
    }

    /**
     * @param pContext   Activity
     * @param pThrowable Throwable
     * @return boolean false
     * @see MileRixSDKInterface
     */
    public boolean onCrash(Activity pContext, Throwable pThrowable) {
        // The default leaves the crash unhandled; subclasses override this to handle it.
        return false;
    }

    @Override
    public void onCreate() {
        // The callback hook is invoked before super.onCreate.
        Callback.onCreate(this);
        super.onCreate();
    }
}
