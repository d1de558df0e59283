package com.milerix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Listener given to {@link MileRixSDK#install}: the application may handle a push or a crash
 * itself.
 */
public interface MileRixSDKInterface {

    /**
     * @return true when the push was handled, so the SDK shows no notification.
     */
    boolean onPushReceived(Context pContext, Intent pIntent);

    /**
     * @return true when the crash was handled, so the SDK shows no message and does not exit.
     */
    boolean onCrash(Activity pContext, Throwable pThrowable);
}
