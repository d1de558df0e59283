package com.milerix;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.milerix.manager.conf.APLocalConfiguration;
import com.milerix.manager.conf.bean.APOnlineConfiguration;

/**
 * <b>MileRix is the central core class of the MileRix SDK.</b>
 * It manage the SDK lifecycle by receiving {@link Activity} life cycle event and provide a complete set of shared access methods
 */

public class MileRix {

    /**
     * Created lazily by getInstance without locking. It holds no state of its own, and every call
     * delegates to MileRixManager.
     */
    private static MileRix instance;

    /**
     * This method use <em>Singleton</em> pattern. Initialize {@link MileRix} if needed.
     *
     * @return {@link MileRix}
     */
    public static MileRix getInstance() {

        if (instance == null) {
            instance = new MileRix();
        }
        return instance;
    }

    /**
     * Return local information of global configuration
     *
     * @return {@link APLocalConfiguration}
     * <p>
     * Null if missing or invalid.
     *
     * @deprecated Use static method {@link MileRixSDK#getConfiguration} instead
     */
    @Deprecated
    public APLocalConfiguration getLocalConfiguration() {
        return MileRixManager.getInstance().getLocalConfiguration();
    }

    /**
     * Return distant information of global configuration
     *
     * @return {@link APOnlineConfiguration}
     */
    @Deprecated
    public APOnlineConfiguration getOnlineConfiguration() {
        return MileRixManager.getInstance().getOnlineConfiguration();
    }

    /**
     * Indicate if the APPS PANEL SDK is in debug mode or not
     *
     * @return <b>true</b> if compiled in DEBUG.
     */
    public boolean isDebuggable() {
        return MileRixManager.getInstance().isDebuggable();
    }

    /**
     * Method to receive {@link Activity#onCreate} callback from your {@link Activity}.
     * <p>
     * She is used to run the SDK.
     *
     * @param pActivity Activity which executes.
     * @param bundle
     */
    public void onActivityCreated(Activity pActivity, Bundle bundle) {

        // Forwarding by hand happens only below API 14. From API 14 on, initApplication registers
        // activity lifecycle callbacks, so forwarding here as well would dispatch each event
        // twice.
        if (Build.VERSION.SDK_INT < 14)
            MileRixManager.getInstance().onActivityCreated(pActivity, bundle);
    }

    /**
     * Method to receive {@link Activity#onResume} callback from your {@link Activity}.
     *
     * @param pActivity Activity which executes.
     */
    public void onActivityResumed(Activity pActivity) {

        // Same API 14 guard as onActivityCreated: newer platforms deliver this through the
        // registered lifecycle callbacks.
        if (Build.VERSION.SDK_INT < 14)
            MileRixManager.getInstance().onActivityResumed(pActivity);
    }

    /**
     * Method to receive {@link Activity#onStart} callback from your {@link Activity}.
     * <p>
     * She is used to run the SDK.
     *
     * @param pActivity Activity which executes.
     */
    public void onActivityStarted(Activity pActivity) {

        // Same API 14 guard as onActivityCreated: newer platforms deliver this through the
        // registered lifecycle callbacks.
        if (Build.VERSION.SDK_INT < 14)
            MileRixManager.getInstance().onActivityStarted(pActivity);
    }

    /**
     * S'il est nécessaire, ré-initialise l'intégralité de la configuration de l'APPS PANEL SDK.
     *
     * @param pApplication     Instance de type {@link Application} de l'Android.
     * @param pLocalConfigConf Instance de la configuration par défaut du SDK (<u>uniquement
     *                         requis si vous souhaitez définir la configuration avec l'une de vos classes</u>).
     */
    public void reinitIfNeeded(Application pApplication, APLocalConfiguration pLocalConfigConf) {
        // Despite the name, this always reruns initApplication. pLocalConfigConf is used only when
        // MileRixSDK holds no installed configuration.
        MileRixManager.getInstance().initApplication(pApplication, pLocalConfigConf);
    }

    /**
     * Méthode à utiliser afin d'afficher une pub sans prendre en compte les règles de la configuration
     * et le temps minimun d'affichage.
     */
    public void showAd() {
        // Starts the ad module with a delay of 0, unlike engine start, which uses the delay from
        // the online configuration.
        MileRixManager.getInstance().showAd();
    }

    /**
     * Method to receive {@link Activity#onStop} callback from your {@link Activity}.
     * <p>
     * She is used to run the SDK.
     *
     * @param pActivity Activity which executes.
     */
    public void onActivityStopped(Activity pActivity) {

        // Same API 14 guard as onActivityCreated: newer platforms deliver this through the
        // registered lifecycle callbacks.
        if (Build.VERSION.SDK_INT < 14)
            MileRixManager.getInstance().onActivityStopped(pActivity);
    }

    /**
     * S'il est nécessaire, ré-initialise l'intégralité de la configuration de l'APPS PANEL SDK.
     *
     * @param pApplication Instance de type {@link Application} de l'Android.
     */
    public void reinitIfNeeded(Application pApplication) {
        // Reinitializes only when the manager has no local configuration, reloading the copy saved
        // in preferences.
        MileRixManager.getInstance().reinitIfNeeded(pApplication);
    }
}
