/*
 * Applies the log settings from the online configuration to APLog after a delay. start posts
 * runManager, which copies the stream URL, the display and stream switches and the app log level
 * into APLog.
 */
package com.milerix.manager.log;

import android.os.Handler;

import com.milerix.MileRixManager;
import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.conf.bean.APComponentLog;

public class APLogManager extends MileRixModuleManagerBase {

    private static void runManager(){
        // The configuration chain is read without null checks, so the online configuration must be
        // loaded before the delay ends.
        APComponentLog comp = MileRixManager.getInstance().getOnlineConfiguration().getComponents().getLog();
        APLog.setAddress(comp.getStreamUrl());
        APLog.setDisplayLogActived(comp.isActive());
        APLog.setLogStreamActived(comp.getApp().isStream());
        APLog.setAppLevel(comp.getApp().getLevel());
    }

    public static void start(final int delay){
        new Handler().postDelayed(new Runnable() { public void run() {
            APLog.printAPLog(APLog.Level.WARN,APLogManager.class, "STARTED AFTER DELAY (in seconds): "+ delay);

            runManager();
        }}, delay * 1000);


    }
}
