/*
 * Drives the chatbox's transitions with Android ValueAnimators. One animates a sheet height over
 * 500 ms, and two fade a background view between transparent and the quavitro_black_alpha color
 * over 100 ms. The fade-out takes a callback that runs from its end listener, so callers can chain
 * work after the background clears. runRetrieveConversation adds refreshViewsAsync only when
 * forced.
 */
package com.quavitro.conversation.sdk.feature.chatbox

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.quavitro.conversation.sdk.R

class ChatboxActivity {

    private fun runResizeSheetAnimation(
        startHeight: Float,
        endHeight: Float
    ) {
        // Each frame's interpolated height is passed to resizeSheet, so the sheet follows the
        // eased curve rather than jumping to endHeight.
        val heightAnimator = ValueAnimator.ofFloat(startHeight, endHeight).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 500L
            addUpdateListener { valueAnim ->
                (valueAnim.animatedValue as Float).let {
                    resizeSheet(it)
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                // Insets and scrolling wait for the final height. Android also calls
                // onAnimationEnd after a cancel, so these calls still run if the animator is
                // cancelled.
                override fun onAnimationEnd(animation: Animator) {
                    applyWindowInsets()
                    scheduleScrollToBottom()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
        heightAnimator.start()
    }

    private fun runFadeBackgroundIn() {
        // ArgbEvaluator interpolates every channel, alpha included, from fully transparent up to
        // the resource color.
        val colorAnimation = ValueAnimator.ofObject(
            ArgbEvaluator(),
            Color.TRANSPARENT,
            resources.getColor(
                R.color.quavitro_black_alpha,
                null
            )
        ).apply {
            duration = 100L
            addUpdateListener { animator ->
                updateBackground(animator)
            }
        }
        colorAnimation.start()
    }

    private fun runFadeBackgroundOutThen(onAnimationEnd: (() -> Unit)) {
        val colorAnimation = ValueAnimator.ofObject(
            ArgbEvaluator(),
            resources.getColor(
                R.color.quavitro_black_alpha,
                null
            ),
            Color.TRANSPARENT
        ).apply {
            duration = 100L
            addUpdateListener { animator ->
                updateBackground(animator)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                // This fires after onAnimationCancel as well, so the callback runs even when the
                // fade is cancelled.
                override fun onAnimationEnd(animation: Animator) = onAnimationEnd()
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
        colorAnimation.start()
    }

    private fun updateBackground(animator: ValueAnimator) {
        // The cast holds because both fades build their animators from Int colors with
        // ArgbEvaluator.
        binding.chatboxBackground.setBackgroundColor(animator.animatedValue as Int)
    }

    private fun runRetrieveConversation(force: Boolean) {
        // onConversationRefreshed runs for both values of force. Only force adds the
        // refreshViewsAsync call before it.
        if (force) {
            refreshViewsAsync()
        }
        onConversationRefreshed()
    }

}
