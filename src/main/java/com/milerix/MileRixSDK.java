package com.milerix;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.milerix.manager.conf.APLocalConfiguration;
import com.milerix.manager.push.APPushManager;
import com.milerix.manager.push.fcm.APFirebaseMessagingService;
import com.milerix.util.APPrefUtils;

/**
 * <ul>
 * <li>Install the MileRix SDK dynamically</li>
 *     <li>Pass dependencies automatically</li>
 * </ul>
 */
public abstract class MileRixSDK {

    //Current application
    private static Application mApplication;

    //Current listener
    private static MileRixSDKInterface mListener;

    //Current MileRix
    private static MileRixManager mMileRix;

    //Current configuration
    private static APLocalConfiguration mConfiguration;

    /**
     * Becomes true 10 seconds after install and is never reset to false.
     */
    private static boolean isResume;

    /**
     * Receives pushes broadcast under APFirebaseMessagingService.INTENT_FILTER and hands them to
     * APPushManager.
     */
    private static BroadcastReceiver pushReceiver;

    /**
     * Central data for queries and data administration.
     * <p>
     * Can be null if the SDK is not installed
     *
     * @return {@link #mConfiguration}
     */
    public static APLocalConfiguration getConfiguration() {
        // Null until install runs, or when install was given a null configuration.
        return mConfiguration;
    }

    /**
     * Listener given at installation.
     * <p>
     * It can be null if there is no listener subscribed
     *
     * @return Template {@link #mListener}
     */
    public static MileRixSDKInterface getListener() {
        return mListener;
    }

    public static Application getmApplication() {
        return mApplication;
    }

    /**
     * Uses mApplication, so it must run after install has assigned it.
     */
    public static void initReceiver() {
        pushReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context pContext, Intent pIntent) {
                APPushManager.processPush(pContext, pIntent);
            }
        };
        IntentFilter tFilter = new IntentFilter(APFirebaseMessagingService.INTENT_FILTER);
        // The export flag exists from API 33. RECEIVER_NOT_EXPORTED keeps broadcasts from other
        // apps out of this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            mApplication.registerReceiver(pushReceiver, tFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mApplication.registerReceiver(pushReceiver, tFilter);
        }

    }

    /**
     * <p>Install the SDK in the current application and without listener set with an
     * Advanced APPS PANEL SDK configuration.</p>
     *
     * <font color="FF2A00"><b>This method must be call as soon as possible at the beginning
     * of Application</b></font>
     *
     * @param pApplication Instance of type {@link Application} Android
     * @param pConfManager to inject, See {@link MileRixManager#initApplication(Application, APLocalConfiguration)}
     */
    public static void install(Application pApplication, APLocalConfiguration pConfManager) {

        MileRixSDK.install(pApplication, pConfManager, null);
    }

    public static boolean isResume() {
        return isResume;
    }

    /**
     * <p>Install the SDK in the current application and with the listener
     * <u>(Optional)</u> given as parameter and then use
     * an Advanced APPS PANEL SDK configuration.</p>
     *
     * <font color="FF2A00"><b>This method must be call as soon as possible at the beginning
     * of Application</b></font>
     *
     * @param pApplication instance of type {@link Application} of the Android application.
     * @param pConfManager Instance of type {@link MileRixSDK#mConfiguration}, inject in the SDK
     *                     See {@link MileRixManager#initApplication(Application, APLocalConfiguration)}
     * @param pListener    Listener executed by the SDK. Optional, can be {@code null}
     *                     Use in order to execute actions in complementary and subsidiary methods.
     * @see {@link MileRixSDK}
     */
    public static void install(Application pApplication, APLocalConfiguration pConfManager, MileRixSDKInterface pListener) {

        // The manager singleton is the same instance every other entry point uses.
        mMileRix = MileRixManager.getInstance();

        mConfiguration = pConfManager;
        mApplication = pApplication;
        mListener = pListener;

        //Init Shared Pereference
        APPrefUtils.init(pApplication);

        // One-time reset of PREFS_LAST_REQUEST to an empty JSON array; the stored flag keeps later
        // launches from repeating it.
        if (APPrefUtils.readBoolean("eraseLastRequestsOnce", false) == false) {
            APPrefUtils.writeBoolean("eraseLastRequestsOnce", true);
            APPrefUtils.writeString("PREFS_LAST_REQUEST", "[]");
        }


        // Must come after mApplication is assigned above.
        initReceiver();

        // initApplication reads getConfiguration first, which now returns this same object.
        mMileRix.initApplication(mApplication, mConfiguration);


        // new Handler() binds to the calling thread's Looper, so install must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isResume = true;
            }
        }, 10000);
    }
}
