package com.milerix;

import android.app.Activity;
import android.content.Context;

import com.milerix.manager.conf.APLocalConfiguration;
import com.milerix.manager.conf.bean.APOnlineConfiguration;

/**
 * Class used for the engine {@link MileRixManager}
 */
public abstract class MileRixModuleManagerBase {

    /**
     * Méthode du calcul du TAG par défaut.
     *
     * @return String Non de la classe
     */
    public String getTag() {
        // The default tag is the simple class name in upper case; for example, a subclass named
        // FooManager gives FOOMANAGER.
        return getClass().getSimpleName().toUpperCase();
    }

    /**
     * Délègue cette demande à {@link MileRixManager}.
     *
     * @see {@link MileRixManager#getCurrentActivity()}.
     */
    protected static final Activity getActivity() {
        // Null when no activity is currently tracked.
        return MileRixManager.getInstance().getCurrentActivity();
    }

    /**
     * Délègue cette demande à {@link MileRixManager}.
     *
     * @see {@link MileRixManager#getApplication()}.
     */
    protected static final Context getContext() {
        // Throws until the SDK has been initialized.
        return MileRixManager.getInstance().getApplication();
    }

    /**
     * Délègue cette demande à {@link MileRixManager}.
     *
     * @see {@link MileRixManager#getLocalConfiguration()}.
     */
    public static final APLocalConfiguration getLocalConfiguration() {
        return MileRixManager.getInstance().getLocalConfiguration();
    }

    /**
     * Délègue cette demande à {@link MileRixManager}.
     *
     * @see {@link MileRixManager#getOnlineConfiguration()}.
     */
    protected static final APOnlineConfiguration getOnlineConfiguration() {
        // Throws until initApplication has run.
        return MileRixManager.getInstance().getOnlineConfiguration();
    }

    /**
     * Délègue cette demande à {@link MileRixManager}.
     *
     * @see {@link MileRixManager#runOnUiThread(Runnable)}.
     */
    protected static final void runOnUiThread(Runnable pRunnable) {
        // The runnable is dropped when no activity is tracked.
        MileRixManager.getInstance().runOnUiThread(pRunnable);
    }
}
