/*
 * Visibility shorthands for View: the is- properties each test one state, the Not variants negate
 * them, and visible, gone and invisible set the state.
 */
package com.quavitro.conversation.sdk.utils.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * This differs from isVisible: an INVISIBLE view is not gone, yet it is not visible.
 */
internal val View.isNotGone: Boolean
    get() = !isGone

internal val View.isGone: Boolean
    get() = visibility == View.GONE

internal val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

internal val View.isNotVisible: Boolean
    get() = !isVisible

internal val View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE

internal val View.isNotInvisible: Boolean
    get() = !isInvisible

internal fun View.visible() {
    visibility = View.VISIBLE
}

internal fun View.gone() {
    visibility = View.GONE
}

internal fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * The window token is null while the view is detached from a window.
 */
internal fun View.hideKeyboard() {
    (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        this.windowToken, 0)
}
