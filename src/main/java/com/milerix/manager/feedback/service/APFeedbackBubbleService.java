/*
 * Runs a draggable floating button, drawn over other apps, as the entry point to the feedback
 * menu. onCreate adds two overlay windows through WindowManager: a hidden remove area and the
 * bubble. It also measures the screen and the remove area once to fix the drop zone. The bubble's
 * touch listener shares the press time and the removal flag across events. A short press opens or
 * closes APPopUpWindowActivity, and a drag moves the bubble and shows the remove area. Dragging
 * into the drop zone detaches both windows and stops the service.
 */
package com.milerix.manager.feedback.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.milerix.R_2;
import com.milerix.manager.feedback.APFeedbackManager;
import com.milerix.manager.feedback.home.APPopUpWindowActivity;

import java.util.Calendar;

/**
 * Class that manage the feedback bubble point of entry.
 */
public class APFeedbackBubbleService extends Service {

    private WindowManager windowManager;
    private RelativeLayout bubbleView;
    private RelativeLayout removeView;
    private ImageView imgViewBubble;
    private ImageView bubbleImg, removeImg;
    /**
     * Set in onCreate; getInstance returns null until the service has been created, which is how
     * outside callers reach destroy.
     */
    private static APFeedbackBubbleService instance;
    private int x_init_cord, y_init_cord;
    private Point szWindow = new Point();
    private boolean isMove = false;
    /**
     * Once true, every MOVE event skips both the drop-zone removal and the relayout, so
     * updateViewLayout is not called on a detached bubble.
     */
    private boolean bubbleHasBeenRemove = false;
    /**
     * Drop-zone bounds in raw screen pixels: left holds the larger x bound and right the smaller
     * one, so the MOVE check reads right <= rawX <= left, and under is the top edge of the zone.
     */
    private int x_delete_overlayBubble_left,
            x_delete_overlayBubble_right, y_delete_overlayBubble_under;
    private long startClickTime;
    /**
     * A press shorter than this many milliseconds, measured from DOWN to UP, counts as a click.
     */
    private static final int MAX_CLICK_DURATION = 200;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because it becomes the root of its own overlay window.
        removeView = (RelativeLayout) inflater.inflate(R_2.layout.remove, null);

        // With START|TOP gravity, the x and y set later in setRemoveViewVisible are offsets from
        // the screen's top-left corner; the view starts GONE and is only shown during a drag.
        WindowManager.LayoutParams paramRemove = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
        paramRemove.gravity = Gravity.START | Gravity.TOP;
        removeView.setVisibility(View.GONE);
        removeImg = (ImageView) removeView.findViewById(R_2.id.remove_img);

        windowManager.addView(removeView, paramRemove);

        imgViewBubble = new ImageView(this);

        imgViewBubble.setImageResource(R_2.drawable.floating_btn_floating);
        WindowManager.LayoutParams paramsBuble = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        //INIT COORD BUBBLE
        paramsBuble.gravity = Gravity.TOP | Gravity.RIGHT;
        // With TOP|RIGHT gravity, x = 0 places the bubble against the right edge and y = 100
        // places it 100 pixels below the top.
        paramsBuble.x = 0;
        paramsBuble.y = 100;

        //SZ WINDOWS
        windowManager.getDefaultDisplay().getSize(szWindow);
        windowManager.addView(imgViewBubble, paramsBuble);

        bubbleView = (RelativeLayout) inflater.inflate(R_2.layout.buble, null);
        bubbleImg = (ImageView) bubbleView.findViewById(R_2.id.bubble_img);

        // Measuring with UNSPECIFIED specs gives the remove area its natural size before it is
        // ever laid out; the bounds below and setRemoveViewVisible both rely on these measured
        // values.
        removeView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Example: a 1080-pixel-wide screen and a 200-pixel-wide remove area give xCenter 440, so
        // the drop band spans raw x 390 to 490. With a 1920-pixel height, a 150-pixel area and a
        // 69-pixel status bar, the zone starts at raw y 1701.
        int xCenter = (szWindow.x - removeView.getMeasuredWidth()) / 2;
        x_delete_overlayBubble_left = xCenter + 50;
        x_delete_overlayBubble_right = xCenter - 50;
        y_delete_overlayBubble_under = szWindow.y - (removeView.getMeasuredHeight() + getStatusBarHeight());


        imgViewBubble.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Kept in a field because UP, which measures the press length, arrives in
                        // a later call of this listener.
                        startClickTime = Calendar.getInstance().getTimeInMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Dropping the bubble on the remove area closes the feedback feature
                        if (!bubbleHasBeenRemove && event.getRawY() >= y_delete_overlayBubble_under && (event.getRawX() <= x_delete_overlayBubble_left && event.getRawX() >= x_delete_overlayBubble_right)) {
                            // The flag set below keeps later MOVE events from removing these windows
                            // a second time.
                            windowManager.removeView(removeView);
                            windowManager.removeView(imgViewBubble);
                            bubbleHasBeenRemove = true;
                            // An open feedback popup is finished together with the bubble.
                            if (APPopUpWindowActivity.myPopUp != null)
                                APPopUpWindowActivity.myPopUp.finish();
                            stopSelf();
                        }
                        if (!bubbleHasBeenRemove) {
                            isMove = true;
                            // Subtracting half the bubble's size centres it under the finger: a
                            // 120x120 bubble touched at raw (500, 800) is placed at (440, 740).
                            x_init_cord = v.getWidth() / 2;
                            y_init_cord = v.getHeight() / 2;
                            int x_cord = (int) event.getRawX() - x_init_cord;
                            int y_cord = (int) event.getRawY() - y_init_cord;
                            // A fresh params object with LEFT|TOP gravity replaces the initial
                            // TOP|RIGHT one, so from the first move on, x and y are measured from
                            // the top-left corner in raw screen coordinates.
                            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                                    WindowManager.LayoutParams.WRAP_CONTENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT,
                                    x_cord,
                                    y_cord,
                                    WindowManager.LayoutParams.TYPE_PHONE,
                                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                    PixelFormat.TRANSLUCENT);
                            params.gravity = Gravity.LEFT | Gravity.TOP;

                            windowManager.updateViewLayout(imgViewBubble, params);
                            // Re-positions and shows the remove area on every move, not just the
                            // first one.
                            setRemoveViewVisible();
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Example: DOWN at 10000 ms and UP at 10150 ms give 150, which is under
                        // 200, so this counts as a click even if the finger moved. A 300 ms press
                        // only hides the remove area.
                        long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                        if (clickDuration < MAX_CLICK_DURATION) {
                            feedbackHeadClick();
                            return true;
                        } else {
                            removeView.setVisibility(View.GONE);
                        }
                }
                // Reached after DOWN, after a long press's UP, and for any other action such as
                // CANCEL, none of which gets further handling.
                isMove = false;
                return false;
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface.
        return null;
    }

    public static APFeedbackBubbleService getInstance() {
        return instance;
    }

    /**
     * Removes the bubble only while it is still attached, checked through its window token, so
     * this is safe to call after a drop-zone removal; the remove area is hidden here, not
     * detached.
     */
    public void destroy() {
        if (imgViewBubble.getWindowToken() != null) {
            windowManager.removeView(imgViewBubble);
        }
        if (removeView.getVisibility() == View.VISIBLE) {
            removeView.setVisibility(View.GONE);
        }
        stopSelf();
        Log.i("DEV2", "destroy");
    }

    /**
     * Estimate the status bar height for the current device used.
     *
     * @return the status bar height.
     */
    private int getStatusBarHeight() {
        // Uses a fixed 25 dp instead of the device's real bar height: at density 2.75, 25 × 2.75 =
        // 68.75, rounded up to 69 pixels.
        return (int) Math.ceil(25 * getApplicationContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Set visible the view to remove the feedback bubble
     */
    private void setRemoveViewVisible() {
        // Reuses the params attached in onCreate and the size measured there, giving the same x
        // and top edge as the drop zone, so the visible area lines up with where drops are
        // detected.
        WindowManager.LayoutParams paramRemove = (WindowManager.LayoutParams) removeView.getLayoutParams();

        int x_cord = (szWindow.x - removeView.getMeasuredWidth()) / 2;
        int y_cord = szWindow.y - (removeView.getMeasuredHeight() + getStatusBarHeight());

        paramRemove.x = x_cord;
        paramRemove.y = y_cord;
        removeView.setVisibility(View.VISIBLE);
        windowManager.updateViewLayout(removeView, paramRemove);
    }

    /**
     * Close the feedback menu if it is open, otherwise take a screenshot and pop up the menu to make the report.
     */
    private void feedbackHeadClick() {
        // A click toggles the menu: it finishes the popup while the popup is active, and otherwise
        // opens it.
        if (APPopUpWindowActivity.active) {
            APPopUpWindowActivity.myPopUp.finish();
        } else {
            // The screenshot is requested before the popup activity is started.
            APFeedbackManager.takeScreenshot();

            // Provide the opening of the feedback menu
            Intent intent = new Intent(this, APPopUpWindowActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a Service context;
            // CLEAR_TOP clears any activities above an existing popup instance in that task.
            startActivity(intent);
        }
    }
}
