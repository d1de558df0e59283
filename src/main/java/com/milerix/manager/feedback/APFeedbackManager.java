/*
 * Starts shake detection after a delay. On each shake it either opens a floating feedback bubble
 * service or, if drawing over other apps is not yet allowed, sends the user to the system
 * overlay-permission screen. Two helpers work on the current activity's content view: one toggles
 * a dimmed foreground, and one stores a screenshot in the static bitmap field for later use.
 */
package com.milerix.manager.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.milerix.MileRixModuleManagerBase;
import com.milerix.manager.feedback.service.APFeedbackBubbleService;
import com.milerix.manager.log.APLog;

/**
 * Feedback manager
 */
public class APFeedbackManager extends MileRixModuleManagerBase {
    /**
     * Request code given to startActivityForResult when asking for overlay permission, so the
     * activity's result handler can recognise that answer.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE_CHATHEAD = 400;

    private static SensorManager mSensorManager;
    private static Sensor mAccelerometer;
    private static APShakeDetector mShakeDetector;

    /**
     * Records the dim state so darkerScreenBackground knows which way to toggle. Each call flips
     * it.
     */
    public static boolean backgroundIsDark = false;

    /**
     * Last screenshot taken by takeScreenshot. It stays null until that method has run.
     */
    public static Bitmap bitmap;

    private static void runManager() {
        APLog.printAPLog("FEEDBACK","Lauching Feedback module");
        shakeDetectorLaunch();
    }

    public static void shakeDetectorLaunch(){
        // Get an instance of the SensorManager
        mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new APShakeDetector();
        // SENSOR_DELAY_UI sets how often accelerometer events reach the detector.
        mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
        APLog.printAPLog("FEEDBACK","Shake detected");
        mShakeDetector.setOnShakeListener(new APShakeDetector.OnShakeListener() {

            @Override
            public void onShake(int count) {
                // The permission is checked again on every shake, because the user can grant or
                // revoke it at any time.
                if (APUtils.canDrawOverlays(getContext()))
                {
                    startChatHead();
                }
                else
                {
                    requestPermission(OVERLAY_PERMISSION_REQ_CODE_CHATHEAD);
                }
            }
        });
    }

    public static final void start(int delay)
    {
        // Seconds to milliseconds: 2 posts runManager 2000 ms later on the calling thread's
        // Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                APLog.printAPLog(APFeedbackManager.class, "STARTED AFTER DELAY (in seconds): " + delay);
                runManager();
            }
        }, delay*1000);
    }

    public static void requestPermission(int acceptCode)
    {
        // Opens the overlay settings screen for this app's own package. The outcome returns to the
        // current activity's onActivityResult under acceptCode.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + MileRixModuleManagerBase.getContext().getPackageName()));
        MileRixModuleManagerBase.getActivity().startActivityForResult(intent, acceptCode);
    }

    private static void startChatHead() {
        MileRixModuleManagerBase.getContext().startService(new Intent(MileRixModuleManagerBase.getContext(), APFeedbackBubbleService.class));
    }

    public static void darkerScreenBackground()
    {
        // View.getForeground only exists from API 23, so older devices get no dimming.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            View root = MileRixModuleManagerBase.getActivity().getWindow().getDecorView().getRootView();
            View content = root.findViewById(android.R.id.content);
            if (!backgroundIsDark)
            {
                // Alpha 220 out of 255.
                content.getForeground().setAlpha(220); // dim
                backgroundIsDark = true;
            }
            else
            {
                content.getForeground().setAlpha(0); // restore
                backgroundIsDark = false;
            }
        }
    }

    public static void takeScreenshot()
    {
        View root = MileRixModuleManagerBase.getActivity().getWindow().getDecorView().getRootView();
        View content = root.findViewById(android.R.id.content);
        // The drawing cache must be on before getDrawingCache returns the rendered content. It is
        // turned off again right after the bitmap is made.
        content.setDrawingCacheEnabled(true); // Bitmap only available with this
        bitmap = Bitmap.createBitmap(content.getDrawingCache());
        content.setDrawingCacheEnabled(false);
    }
}
