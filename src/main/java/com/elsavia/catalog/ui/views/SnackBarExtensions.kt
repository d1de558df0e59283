/*
 * Kotlin extensions that build, configure and show Material snackbars. The resource-id overloads
 * resolve their text first and then hand off to the String versions, so all styling happens in one
 * place.
 */
package com.elsavia.catalog.ui.views

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

fun View.snack(message: String, length: Int = Snackbar.LENGTH_LONG, f: (Snackbar.() -> Unit)? = null) {
    val snack = Snackbar.make(this, message, length)
    if (f != null) {
        // The block runs before show(), so actions and colours set in it are on the snackbar
        // before it appears.
        snack.f()
    }
    snack.show()
}

fun View.snack(@StringRes messageRes: Int, length: Int = Snackbar.LENGTH_LONG, f: Snackbar.() -> Unit) {
    val message = resources.getString(messageRes)
    snack(message, length, f)
}

fun Snackbar.action(action: String, @ColorInt color: Int? = null, listener: (View) -> Unit) {
    setAction(action) { listener(it) }
    color?.let {
        setActionTextColor(it)
    }
}

fun Snackbar.action(@StringRes actionRes: Int, @ColorInt color: Int? = null, listener: (View) -> Unit) {
    val actionString = view.resources.getString(actionRes)
    action(actionString, color, listener)
}

fun Snackbar.config(): Snackbar {
    val textView = this.view.findViewById<TextView>(R.id.snackbar_text)
    // The safe call skips the change when no snackbar_text view is found; otherwise the message
    // may wrap over up to five lines.
    textView?.maxLines = 5
    // Returns the same snackbar so the call can be chained before show().
    return this
}
