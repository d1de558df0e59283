package com.quavitro.conversation.ui.views

import android.view.View

import androidx.transition.Transition

/**
 * hasText is the end state being animated to: going empty, the button hides as the animation
 * starts; gaining text, it reappears after it finishes.
 */
internal class TranslateTransitionListener(private val hasText: Boolean, private val composeView: ComposeView) :
    Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        if (!hasText) {
            composeView.binding.translateButton.visibility = View.GONE
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        if (hasText) {
            composeView.binding.translateButton.visibility = View.VISIBLE
        }
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
