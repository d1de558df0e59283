/*
 * Shows a floating video thumbnail as an overlay window that the user can drag and tap.
 * Construction computes a start position near the bottom-right of the display, inflates the layout
 * into this view and adds it to the window manager at once, so each instance must later be passed
 * to release to remove the window. startVideo hands the remote and local video views to whatever
 * handles the posted load event. onTouchEvent moves the window by rewriting the shared layout
 * params and decides whether a gesture counts as a tap.
 */
package com.quavitro.conversation.sdk.feature.video

import android.annotation.SuppressLint
import android.content.Context.WINDOW_SERVICE
import android.graphics.PixelFormat.TRANSLUCENT
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.databinding.QuavitroSdkThumbnailVideoViewBinding
import com.quavitro.conversation.sdk.feature.logger.Logger.Level.VERBOSE
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.utility.postEvent
import kotlin.math.abs

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
internal class ThumbnailVideoView(context: ThumbnailVideoService, private val clickListener: View.OnClickListener?) :
    ConstraintLayout(context, null, 0) {

    private val windowManager: WindowManager
    private val layoutParams: WindowManager.LayoutParams
    private val binding: QuavitroSdkThumbnailVideoViewBinding

    /**
     * Window position and raw pointer coordinates are captured on ACTION_DOWN. Each move sets the
     * position to the start plus the total pointer delta, rather than adding up per-event steps.
     */
    private var startX: Int = 0
    private var startY: Int = 0
    private var touchStartRawX = 0f
    private var touchStartRawY = 0f
    /**
     * Tracks whether the current gesture is still a tap. ACTION_UP fires the click listener only
     * while this holds ACTION_DOWN.
     */
    private var lastAction: Int = 0

    init {
        windowManager = context.getSystemService(WINDOW_SERVICE) as WindowManager
        // FLAG_NOT_FOCUSABLE lets key input go to the windows behind the overlay.
        layoutParams = WindowManager.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT,
            TYPE_APPLICATION_OVERLAY,
            FLAG_NOT_FOCUSABLE,
            TRANSLUCENT
        )
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        layoutParams.gravity = Gravity.TOP or Gravity.START
        // With TOP|START gravity, x is the left edge. Subtracting the thumbnail width and a margin
        // from the display width leaves the thumbnail's right side one margin from the screen
        // edge.
        layoutParams.x = displayMetrics.widthPixels -
                resources.getDimensionPixelSize(R.dimen.quavitro_sdk_thumbnail_video_width) -
                resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)
        layoutParams.y = displayMetrics.heightPixels -
                resources.getDimensionPixelSize(R.dimen.quavitro_sdk_thumbnail_video_height) -
                resources.getDimensionPixelSize(R.dimen.quavitro_sdk_thumbnail_video_height) -
                resources.getDimensionPixelSize(R.dimen.quavitro_sdk_thumbnail_video_offset) -
                resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_xxlarge)

        binding = QuavitroSdkThumbnailVideoViewBinding.inflate(LayoutInflater.from(context), this)

        log(VERBOSE, "init", null)

        // Because the window is added in init, constructing this view already shows it.
        windowManager.addView(this, layoutParams)

        binding.quavitroSdkThumbnailVideoLocal.apply {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
        }
    }

    internal fun startVideo(videoSettings: VideoSettings) {
        log(VERBOSE, "startVideo", null)
        val remoteVideoView = binding.quavitroSdkThumbnailVideoRemote
        val localVideoView = binding.quavitroSdkThumbnailVideoLocal

        postEvent(VideoEvent.Load(remoteVideoView, localVideoView, videoSettings))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = layoutParams.x
                startY = layoutParams.y
                touchStartRawX = event.rawX
                touchStartRawY = event.rawY
                lastAction = event.action
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (lastAction == MotionEvent.ACTION_DOWN) {
                    clickListener?.onClick(this)
                }
                lastAction = event.action
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Deltas use raw screen coordinates because the view itself moves under the
                // finger. For example, pressing at rawX 100 and moving to 108 gives deltaX 8,
                // which is still a tap. Reaching 115 gives 15, so lastAction becomes ACTION_MOVE
                // and stays that way even if the finger returns, and no click follows.
                val deltaX = (event.rawX - touchStartRawX).toInt()
                val deltaY = (event.rawY - touchStartRawY).toInt()
                layoutParams.x = startX + deltaX
                layoutParams.y = startY + deltaY
                windowManager.updateViewLayout(this, layoutParams)
                // A small move right after a press still counts as a tap
                lastAction = if (lastAction == MotionEvent.ACTION_DOWN && abs(deltaX) <= 10 && abs(deltaY) <= 10) {
                    MotionEvent.ACTION_DOWN
                } else {
                    event.action
                }
                return true
            }
        }

        // Other actions, such as ACTION_CANCEL, fall back to default handling and leave lastAction
        // unchanged.
        return super.onTouchEvent(event)
    }

    /**
     * Programmatic or accessibility clicks go straight to the listener, matching the tap path in
     * onTouchEvent.
     */
    override fun performClick(): Boolean {
        return if (clickListener != null) {
            clickListener.onClick(this)
            true
        } else {
            super.performClick()
        }
    }

    internal fun release() {
        log(VERBOSE, "release", null)
        // Removes the overlay window that init added.
        windowManager.removeView(this)
    }

    companion object

}
