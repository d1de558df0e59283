package com.elsavia.core.utils

import android.app.Activity
import android.view.WindowManager

/**
 * Sets the window to full brightness, so a barcode on screen can be scanned.
 */
fun Activity?.maximizeScreenBrightness() {
    val window = this?.window ?: return
    window.attributes = window.attributes.apply {
        screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
    }
}

/**
 * Gives the brightness back to the user's setting.
 */
fun Activity?.restoreScreenBrightness() {
    val window = this?.window ?: return
    window.attributes = window.attributes.apply {
        screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    }
}
