/*
 * Turns raw accelerometer readings into shake events: onSensorChanged converts each reading to g,
 * keeps the time and count of the last jolt it accepted, and passes the running count to the
 * listener given to setOnShakeListener.
 */
package com.milerix.manager.feedback;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Accelerometer listener that tells its listener when the device is shaken: a jolt above 2.7 g,
 * at most one every 500 ms; jolts closer than 3 s apart count up as one shake.
 */
public class APShakeDetector implements SensorEventListener {

    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
    private static final int SHAKE_SLOP_TIME_MS = 500;
    private static final int SHAKE_COUNT_RESET_TIME_MS = 3000;

    public interface OnShakeListener {
        void onShake(int count);
    }

    private OnShakeListener mListener;
    private long mShakeTimestamp;
    private int mShakeCount;

    public void setOnShakeListener(OnShakeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // With no listener, readings are ignored and neither the timestamp nor the count changes.
        if (mListener == null) {
            return;
        }
        // Dividing by standard gravity puts each axis in g. A device lying still reads about (0,
        // 0, 1), a total of 1.0, while 30 m/s² on x with gravity on z gives sqrt(3.06² + 1²) ≈
        // 3.2, which counts.
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            long now = System.currentTimeMillis();
            // A jolt within 500 ms of the last accepted one is dropped without updating the
            // timestamp. The timestamp starts at 0, so the first jolt passes and the count is
            // reset to 0, then raised to 1.
            if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                return;
            }
            if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                mShakeCount = 0;
            }
            mShakeTimestamp = now;
            mShakeCount++;
            mListener.onShake(mShakeCount);
        }
    }
}
