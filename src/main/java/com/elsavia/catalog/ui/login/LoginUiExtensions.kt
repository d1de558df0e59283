/*
 * Shows a password strength score on a progress bar as a tint and a fill level. It returns whether
 * the score is acceptable.
 */
package com.elsavia.catalog.ui.login

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ProgressBar

fun ProgressBar.setPasswordStrength(strength: Int): Boolean {
    // A score of 2 or 3 gives an orange bar at 50. A score of 4 or more gives a green bar at 100.
    // Anything else, including 0, 1 and negative scores, gives a red bar at 30 and returns false.
    return when (strength) {
        in 2..3 -> {
            progressTintList = ColorStateList.valueOf(Color.rgb(255, 127, 80))
            progress = 50
            true
        }
        in 4..Int.MAX_VALUE -> {
            progressTintList = ColorStateList.valueOf(Color.GREEN)
            progress = 100
            true
        }
        else -> {
            progressTintList = ColorStateList.valueOf(Color.RED)
            progress = 30
            false
        }
    }
}
