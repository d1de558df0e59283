package com.elsavia.catalog.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * The floating chat button of the older screens. show makes it visible (fading in when animate),
 * and a tap runs onClick; hide removes it.
 */
class ChatButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LottieAnimationView(context, attrs) {

    fun show(enabled: Boolean = true, animate: Boolean = false, onClick: (() -> Unit)? = null) {
        if (!enabled) return hide()
        onClick?.let { setOnClickListener { it() } }
        if (animate && visibility != View.VISIBLE) {
            alpha = 0f
            animate().alpha(1f)
        }
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
