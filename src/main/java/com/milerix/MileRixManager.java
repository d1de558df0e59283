package com.milerix;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.milerix.manager.ad.APAdManager;
import com.milerix.manager.conf.APConfManager;
import com.milerix.manager.conf.APLocalConfiguration;
import com.milerix.manager.conf.bean.APOnlineConfiguration;
import com.milerix.manager.crash.APCrashReportManager;
import com.milerix.manager.device.APDeviceManager;
import com.milerix.manager.dialog.APDialogManager;
import com.milerix.manager.location.APLocationManager;
import com.milerix.manager.log.APLog;
import com.milerix.manager.log.APLogManager;
import com.milerix.manager.note.APNoteManager;
import com.milerix.manager.push.APPushManager;
import com.milerix.manager.sondage.APPollManager;
import com.milerix.manager.stats.APStatsManager;
import com.milerix.manager.version.APVersionManager;
import com.milerix.manager.ws.APBaseUrl;
import com.milerix.util.APNetworkUtils;
import com.milerix.util.APPermissionUtils;
import com.milerix.util.APPrefUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>This class represents the executive in order to explain how to turn the engine on and off and register the tasks.</p>
 *
 * <font color="FF2A00"><b>This class use the DCL Pattern</b></font><br />
 */
public class MileRixManager {

    //region Variables
    private static final String TAG = "APPS PANEL MANAGER";
    /**
     * The engine is STATE_STOP until the first activity starts. It becomes STATE_STARTED in
     * startMileRixManager and returns to STATE_STOP when the last tracked activity stops.
     */
    private static final int STATE_STOP = 0;
    private static final int STATE_STARTED = 1;
    /**
     * Boxed Integer that onActivityStarted and stopMileRixManager also use as their monitor.
     */
    private static Integer mState = STATE_STOP;
    /**
     * DCL initialisation Avoid synchronized.
     */
    private static MileRixManager instance = null;

    /**
     * Ensemble des <i>activities</i> qui ont été lancées.
     */
    protected List<Activity> mActivities = new ArrayList<>();
    private Application application;
    /**
     * Null until isDebuggable first computes it; afterwards it caches the result.
     */
    private Boolean isDebugBuild;
    private APLocalConfiguration mLocalConfiguration;
    private APOnlineConfiguration mConfiguration;
    /**
     * Set while the permission request is pending, so the next resume only clears it instead of
     * starting the engine.
     */
    private boolean mIsAskingPermissions;
    /**
     * True while the engine start is deferred until permissions have been requested;
     * onActivityResumed performs the start.
     */
    private boolean mNeedToAskPermissions;
    /**
     * Indicate if the lifecycle is initialied
     */
    private boolean isLifeCycleInitialized = false;
    //endregion

    //region Constructor
    protected MileRixManager() {
    }

    public static String getBaseUrl(String pAndroidId, Map<String, String> pParams, String pSecret) {
        return APBaseUrl.getBaseUrl(pAndroidId, pParams, pSecret);
    }
    //endregion

    //region Getter
    public static MileRixManager getInstance() {
        if (instance == null) {
            synchronized (MileRixManager.class) {
                if (instance == null) {
                    instance = new MileRixManager();
                }
            }
        }
        return instance;
    }

    /**
     * <p>Loads the local configuration (Within {@link SharedPreferences}).</p>
     *
     * @return APLocalConfiguration Local configuration
     */
    private APLocalConfiguration getSavedLocalConfiguration() {
        // Returns null when nothing is saved under PREFS_LOCAL_CONF or the saved JSON cannot be
        // read into APLocalConfiguration. All errors are swallowed.
        APLog.printAPLog(TAG, "Get saved local configuration");
        APLocalConfiguration tLocalConfiguration = null;

        try {

            //If it doesn't exist, then an exception is thrown.
            String sType = APPrefUtils.readString("PREFS_LOCAL_CONF", null);
            if (sType == null) {
                throw new Exception();
            }
            tLocalConfiguration = new ObjectMapper().readValue(sType, APLocalConfiguration.class);
        } catch (Exception p) {
        }
        return tLocalConfiguration;
    }
    //endregion

    //region Local configuration
    public Application getApplication() {

        // Null until initApplication runs. Callers that need a Context fail fast here instead of
        // receiving null.
        if (application == null) {
            throw new RuntimeException("MileRix SDK must be initialized.");
        }

        return application;
    }

    /**
     * Return the most recently started activity
     *
     * @return Current Android activity
     * @see Activity
     */
    public Activity getCurrentActivity() {

        // Activities are appended on start and removed on stop, so the last element is the most
        // recently started one still tracked. The result is null when none is tracked.
        if (mActivities != null && mActivities.size() != 0) {
            return mActivities.get(mActivities.size() - 1);
        } else {
            return null;
        }
    }
    //endregion

    /**
     * Getter - global configuration
     */
    public APLocalConfiguration getLocalConfiguration() {
        // Lazily falls back to the copy persisted under PREFS_LOCAL_CONF. It stays null if none
        // can be read, and the read is retried on the next call.
        if (mLocalConfiguration == null) {
            mLocalConfiguration = getSavedLocalConfiguration();
        }
        return mLocalConfiguration;
    }

    /**
     * Getter - online configuration
     */
    public APOnlineConfiguration getOnlineConfiguration() {
        // Assigned in initApplication, so this throws before the SDK is initialized.
        if (mConfiguration == null) {
            throw new RuntimeException("MileRix SDK must be initialized.");
        }
        return mConfiguration;
    }

    //region Application-related methods
    public void initApplication(Application pApplication, APLocalConfiguration pLocalConfiguration) {
        this.application = pApplication;
        APPrefUtils.init(pApplication);

        // The configuration passed to MileRixSDK.install takes priority over the argument. If
        // both are null, the previous value is kept.
        if (MileRixSDK.getConfiguration() != null) {
            mLocalConfiguration = MileRixSDK.getConfiguration();
        } else if (pLocalConfiguration != null) {
            mLocalConfiguration = pLocalConfiguration;
        }

        try {
            // Persisted so that getSavedLocalConfiguration and reinitIfNeeded can restore it
            // later. Serialization errors are ignored.
            APPrefUtils.writeString("PREFS_LOCAL_CONF", new ObjectMapper().writeValueAsString(mLocalConfiguration));
        } catch (Exception e) {
        }

        //Initialize and save configuration online
        mConfiguration = APOnlineConfiguration.load();

        // When nothing could be loaded, start from a default online configuration and save it, so
        // later loads find one.
        if (mConfiguration == null) {
            mConfiguration = new APOnlineConfiguration();
            mConfiguration.save();
        }

        //See onActivityStarted()
        if (Build.VERSION.SDK_INT >= 14) {
            //If already init, one more call make a double call on each activity callback
            if (!isLifeCycleInitialized) {
                // Registered at most once per manager. On API 14 and above these callbacks replace
                // the manual forwarding in MileRix.
                pApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                    @Override
                    public void onActivityCreated(Activity pActivity, Bundle pBundle) {
                        MileRixManager.this.onActivityCreated(pActivity, pBundle);
                    }

                    @Override
                    public void onActivityDestroyed(Activity pActivity) {
                        MileRixManager.this.onActivityDestroyed(pActivity);
                    }

                    @Override
                    public void onActivityPaused(Activity pActivity) {
                        MileRixManager.this.onActivityPaused(pActivity);
                    }

                    @Override
                    public void onActivityResumed(Activity pActivity) {
                        APLog.printAPLog(TAG, "resume");
                        MileRixManager.this.onActivityResumed(pActivity);
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity pActivity, Bundle pBundle) {
                        MileRixManager.this.onActivitySaveInstanceState(pActivity, pBundle);
                    }

                    @Override
                    public void onActivityStarted(Activity pActivity) {
                        APLog.printAPLog(TAG, "start");
                        MileRixManager.this.onActivityStarted(pActivity);
                    }

                    @Override
                    public void onActivityStopped(Activity pActivity) {
                        MileRixManager.this.onActivityStopped(pActivity);
                    }
                });
                isLifeCycleInitialized = true;
            }
        }
    }

    //endregion

    //region Debug methods
    public boolean isDebuggable() {
        // A stored PREF_DEBUGGABLE preference overrides the manifest flag. Any exception, for
        // example when application is still null, yields false.
        if (isDebugBuild == null) {
            try {
                if (APPrefUtils.getPreferences().contains("PREF_DEBUGGABLE")) {
                    isDebugBuild = APPrefUtils.readBoolean("PREF_DEBUGGABLE", true);
                } else {
                    PackageInfo pmi = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
                    // FLAG_DEBUGGABLE is a single bit of flags, so masking tests it regardless of
                    // the other flags.
                    isDebugBuild = (pmi.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                }
            } catch (Exception p) {
                isDebugBuild = Boolean.FALSE;
            }
        }
        return isDebugBuild;
    }
    //endregion

    public boolean isInitialized() {
        return application != null;
    }

    public void onActivityDestroyed(Activity pActivity) {
        //nothing
    }

    public void onActivityPaused(Activity pActivity) {
        //nothing
    }

    public void onActivityResumed(Activity pActivity) {
        APLog.printAPLog(TAG, "onActivityResumed");

        // After permissions are requested, the first resume only clears the flag. The next resume
        // starts the engine that onActivityStarted deferred.
        if (mIsAskingPermissions) {
            mIsAskingPermissions = false;
        } else if (mNeedToAskPermissions) {
            mNeedToAskPermissions = false;

            //Start the engine after permissions accepting
            getInstance().startMileRixManager();
        }
    }

    /**
     * <p>Called when an <i>activity</i> is started. On the first started activity, the permissions
     * are requested if needed and the engine is started.</p>
     *
     * @param pActivity The {@link Activity} starting.
     */
    public void onActivityStarted(Activity pActivity) {

        //Anti-multithread in order to prevent concurrent starts of the engine.
        synchronized (mState) {

            APLog.printAPLog(TAG, "onActivityStarted");

            // First activity of a session: the list is replaced, so activities tracked in an
            // earlier session are dropped.
            if (mState == STATE_STOP) {
                mActivities = new ArrayList<>();
                mActivities.add(pActivity);

                // If a permission request is already pending, nothing is requested again;
                // onActivityResumed starts the engine later.
                if (!mNeedToAskPermissions) {
                    //Check the permissions before the engine actually starts
                    mNeedToAskPermissions = APPermissionUtils.requestSdkPermissions(pActivity);

                    //Are we asking permissions?
                    if (!mNeedToAskPermissions) {
                        //No permission needed, start the engine
                        getInstance().startMileRixManager();
                    } else {
                        mIsAskingPermissions = true;
                    }
                }

            } else {
                // The engine is already started, so the activity is only tracked.
                mActivities.add(pActivity);
            }
        }
    }

    public void onActivityStopped(Activity pActivity) {
        APLog.printAPLog(TAG, "onActivityStoped");
        // Removing an activity that is not tracked leaves the list unchanged.
        mActivities.remove(pActivity);

        //If there no other activity, then it's the end of the application (with conditions)
        if (mActivities.size() == 0) {

            // When the last tracked activity stops, the engine is stopped and end statistics are
            // sent.
            if (mActivities == null || mActivities.size() == 0) {
                getInstance().stopMileRixManager();
            }
        }
    }

    public void reinitIfNeeded(Application pApplication) {

        // Runs only when the local configuration is missing. The saved copy goes to
        // initApplication, which still prefers MileRixSDK's configuration.
        if (mLocalConfiguration == null) {
            APLog.printAPLog(APLog.Level.INFO, TAG, "Reinit");

            // Preferences must be initialized before getSavedLocalConfiguration reads them.
            APPrefUtils.init(pApplication);

            initApplication(pApplication, getSavedLocalConfiguration());
        }
    }

    /**
     * Run this code on the most recently launched activity
     *
     * @param pRunnable
     */
    public void runOnUiThread(Runnable pRunnable) {
        // When no activity is tracked, the runnable is dropped rather than queued.
        Activity tActivity = getCurrentActivity();

        if (tActivity != null) {

            try {
                tActivity.runOnUiThread(pRunnable);
            } catch (Exception e) {
                APLog.printError("RUN ON UI THREAD", e);
            }
        }
    }

    public void showAd() {
        APAdManager.start(0);
    }

    //region Start/Stop methods

    /**
     * <p>Il s'agit de la méthode principale du SDK, elle gère l'intégralité des appels.</p>
     */
    public void startMileRixManager() {
        // Marked started before the worker thread runs, so a later onActivityStarted only tracks
        // its activity.
        mState = STATE_STARTED;

        APLog.printAPLog(TAG, "LAUNCHING SDK APPS PANEL");
        APLog.printAPLog(TAG, "SDK VERSION : 4.5.7");
        APStatsManager.processStartStats();

        new Thread(new Runnable() {

            @Override
            public void run() {
                // Gives this new worker thread a Looper, so code it calls can create Handlers.
                // Each start uses a fresh thread, so prepare runs once per thread.
                Looper.prepare();

                // The launch counter rises once per engine start: a stored 4 becomes 5, and the
                // first launch stores 1.
                int nbLanc = APPrefUtils.readInteger("cpt_lancement", 0) + 1;
                APPrefUtils.writeInteger("cpt_lancement", nbLanc);
                APLog.printAPLog(TAG, "Count of launches :" + nbLanc);

                APPushManager.showDialogOnStart();

                //Load the configuration
                APConfManager.start(new APConfManager.OnConfigurationLoaded() {
                    @Override
                    public void onConfigurationFailed() {
                        APLog.printAPLog(APLog.Level.ERROR, TAG, "MileRixConfiguration init failed");
                    }

                    // Reload the online configuration that APConfManager just saved before reading
                    // its components.
                    @Override
                    public void onConfigurationLoaded() {
                        //Enregistrement de la configuration
                        mConfiguration = APOnlineConfiguration.load();
                        APLog.printAPLog(TAG, "Configuration load");

                        //On vérifie qu'il y a une connexion internet disponible
                        if (APNetworkUtils.isConnected(application)) {
                            // Modules start only if a network connection exists at this moment.
                            // Otherwise none start until the next engine start.
                            APLog.printAPLog(TAG, "Network ok. Init modules");

                            /* CRASH */
                            if (mConfiguration.getComponents().getCrash().getActive()) {
                                APCrashReportManager.start();
                            }
                            /*DEVICE*/
                            if (mConfiguration.getComponents().getDevice().getActive()) {
                                APDeviceManager.sendDeviceInformations(application);
                            }
                            /*VERSIONS CHECKING*/
                            if (mConfiguration.getComponents().getVersion().getActive()) {
                                // Each module's start delay comes from its entry in the online
                                // configuration.
                                APVersionManager.start(mConfiguration.getComponents().getVersion().getDelay());
                            }

                            /*LOCATION*/
                            if (mConfiguration.getComponents().getLocation().getActive()) {
                                APLog.printAPLog(APLocationManager.class, "Lauching localization module");
                                //Tracking du GPS / Traqueur de position
                                APLocationManager.start(mConfiguration.getComponents().getLocation().getDelay());
                            }

                            /*ACTIALITÉS*/
                            if (mConfiguration.getComponents().getDialog().getActive()) {
                                APLog.printAPLog(APDialogManager.class, "Launching dialog module");
                                APDialogManager.start(mConfiguration.getComponents().getDialog().getDelay());
                            }

                            /*PUB*/
                            if (mConfiguration.getComponents().getAd().getActive()) {
                                APLog.printAPLog(APAdManager.class, "Launching ad module");
                                APAdManager.start(mConfiguration.getComponents().getAd().getDelay());

                            }

                            /*SONDAGE*/
                            if (mConfiguration.getComponents().getPoll().getActive()) {
                                APLog.printAPLog(APPollManager.class, "Lauching poll module");
                                APPollManager.start(mConfiguration.getComponents().getPoll().getDelay());
                            }

                            /* LOG MESSAGE */
                            if (mConfiguration.getComponents().getLog().isActive()) {
                                // The log module uses a fixed delay of 2 rather than a configured
                                // one.
                                APLogManager.start(2);
                            }

                            /*AVIS*/
                            if (APPrefUtils.readBoolean("aVoter", false) == false) {

                                // The note module starts only while the boolean preference aVoter
                                // is still false.
                                if (mConfiguration.getComponents().getNote().getActive()) {
                                    APNoteManager.start(mConfiguration.getComponents().getNote().getDelay());
                                }
                            }

                            /*GA ID*/
                            if(mConfiguration.getComponents().getDevice().getGaid()!=null)
                            if (mConfiguration.getComponents().getDevice().getGaid()) {
                                // Reached only when getGaid is non-null and true; the null check
                                // above avoids unboxing a null Boolean.
                                APDeviceManager.sendGaidInformations(application);
                            }
                        }
                    }
                });

            }
        }).start();
    }

    /**
     * Sets the state back to stop at once. End statistics run on a separate thread, so the
     * lifecycle callback that calls this is not blocked.
     */
    public void stopMileRixManager() {

        synchronized (mState) {
            mState = STATE_STOP;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    APLog.printAPLog(TAG, "Ending MileRixManager");

                    /* STATS */
                    APStatsManager.processEndStats();
                    // End statistics are processed before they are sent.
                    APStatsManager.sendStats();
                }
            }).start();
        }
    }

    public void onActivityCreated(Activity pActivity, Bundle pBundle) {
        //nothing
    }

    public void onActivitySaveInstanceState(Activity pActivity, Bundle pBundle) {
        //nothing
    }
    //endregion
}
