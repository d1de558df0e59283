/*
 * Throttles clicks: a listener forwards a click to its delegate only when more than the interval
 * has passed since the last forwarded click, and the extension functions install it on a view.
 */
package com.elsavia.catalog.ui.views

import android.os.SystemClock
import android.view.View

class IntervalClickListener(private val interval: Long = INTERVAL_CLICK_LISTENER_DEFAULT, private val delegate: (View) -> Unit) : View.OnClickListener {
    constructor(interval: Long = INTERVAL_CLICK_LISTENER_DEFAULT, delegate: View.OnClickListener) : this(interval, delegate::onClick)

    private var last: Long = 0

    override fun onClick(view: View) {
        val uptimeMillis = SystemClock.uptimeMillis()
        // With interval 600, a click at uptime 10,000 passes and sets last. One at 10,500 is
        // dropped without moving last, and one at 10,601 passes.
        if (uptimeMillis - last > interval) {
            last = uptimeMillis
            delegate(view)
        }
    }
}

var INTERVAL_CLICK_LISTENER_DEFAULT = 600L
/**
 * A null listener clears the view's click listener and returns null.
 */
fun View.setOnIntervalClickListener(listener: View.OnClickListener?): IntervalClickListener? = listener?.let { IntervalClickListener(delegate = it) }.also { setOnClickListener(it) }
fun View.setOnIntervalClickOrHasFocusListener(listener: (View) -> Unit) {
    setOnClickListener(IntervalClickListener(delegate = listener))
    // Gaining focus calls the listener directly, bypassing the throttle.
    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) listener(this) }
}
infix fun View.setOnIntervalClickListener(listener: () -> Unit): IntervalClickListener? = setOnIntervalClickListener(View.OnClickListener { listener() })
