/*
 * Status-bar setup hooks for fragments, dialogs, windows and activities; each one has an empty
 * body.
 */
package com.elsavia.core.ui

import android.app.Activity
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun Fragment.configureStatusBar() {
}

fun DialogFragment.configureStatusBar() {
}

fun Window.configureStatusBar() {
}

fun Activity.configureStatusBar() {
}
