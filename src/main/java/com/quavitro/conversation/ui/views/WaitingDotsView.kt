package com.quavitro.conversation.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import databinding.ViewWaitingDotsBinding

class WaitingDotsView : LinearLayout {

  var running = false
    private set

  private val binding = ViewWaitingDotsBinding.inflate(LayoutInflater.from(context), this, true)

  private var animatorSet: AnimatorSet? = null
  private var dot1Animator: ObjectAnimator? = null
  private var dot2Animator: ObjectAnimator? = null
  private var dot3Animator: ObjectAnimator? = null

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

  fun startAnimation() {
    dot1Animator = createDotAnimator(binding.quavitroConvuiWaitingDot1, 0)
    // Delays of 0, 66 and 133 ms stagger the dots so they rise one after another instead of in
    // unison.
    dot2Animator = createDotAnimator(binding.quavitroConvuiWaitingDot2, 66)
    dot3Animator = createDotAnimator(binding.quavitroConvuiWaitingDot3, 133)

    animatorSet = AnimatorSet().apply {
      // The listener keeps a reference to this set so that it can restart the set each time it
      // ends.
      addListener(ReplayListener(this))
      playTogether(dot1Animator, dot2Animator, dot3Animator)
      start()
    }

    running = true
  }

  fun stopAnimation() {
    animatorSet?.let {
      it.cancel()
      it.removeAllListeners()
    }
    dot1Animator?.let {
      it.cancel()
      it.removeAllListeners()
    }
    dot2Animator?.let {
      it.cancel()
      it.removeAllListeners()
    }
    dot3Animator?.let {
      it.cancel()
      it.removeAllListeners()
    }
    running = false
  }

  private fun createDotAnimator(view: ImageView, delay: Int) =
      ObjectAnimator.ofPropertyValuesHolder(
              view,
              PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0F),
              PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0F, -15F)
          )
          .apply {
            // With one repeat in REVERSE mode, each dot rises to -15 px and falls back: 200 ms up
            // plus 200 ms down, one 400 ms bounce.
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            duration = 200
            startDelay = delay.toLong()
          }

  // Restarts the whole set after a pause so the dots keep bouncing.
  private class ReplayListener(
      private val animatorSet: AnimatorSet
  ) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
      super.onAnimationEnd(animation)
      animatorSet.apply {
        // The delay is set only on replays, so the first cycle starts at once and later cycles
        // pause 400 ms between bounces.
        startDelay = 400
        start()
      }
    }
  }
}
