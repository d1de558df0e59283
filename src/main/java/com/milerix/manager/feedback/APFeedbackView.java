package com.milerix.manager.feedback;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;

import com.milerix.util.APScreenUtils;

/**
 * Base of the feedback screens: each one shows as a panel over the app, the app dimmed behind it.
 */
public abstract class APFeedbackView extends Activity {

    /**
     * Sizes the window to 90% of the screen's width and 80% of its height, centred, and dims what
     * lies behind it. Called once the content view is set.
     */
    protected void setWindow() {
        int[] size = APScreenUtils.getScreenSize(this);
        getWindow().setLayout((int) (size[0] * 0.9f), (int) (size[1] * 0.8f));
        getWindow().setGravity(Gravity.CENTER);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
