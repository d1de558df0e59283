/*
 * Computes the activity's usable window width in pixels: on API 30 and later from the current
 * window metrics minus system-bar insets, and otherwise from the default display's metrics.
 */
package com.quavitro.conversation.sdk.utils.extensions

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets

internal val Activity.screenWidth: Int
    get() = if (Build.VERSION.SDK_INT >= 30) {
        windowManager.currentWindowMetrics.let { windowMetrics ->
            // Gets all excluding insets
            val windowInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars())

            // Insets are read ignoring visibility, so hidden system bars still reduce the width.
            windowMetrics.bounds.width() - windowInsets.left - windowInsets.right
        }
    } else {
        val displayMetrics = DisplayMetrics()

        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        displayMetrics.widthPixels
    }
