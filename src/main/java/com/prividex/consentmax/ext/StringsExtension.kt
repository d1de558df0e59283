package com.prividex.consentmax.ext

import androidx.compose.ui.graphics.Color

fun String.colorFromRGBO(): androidx.compose.ui.graphics.Color {
    // Splits on spaces or commas and drops empty parts, so "255, 0, 0" gives three components.
    val rgbComponents: List<String> = this.split(Regex("[ ,]")).filter { it.isNotEmpty() }
    return when (rgbComponents.size) {
        3 -> {
            Color(
                rgbComponents[0].toIntOrNull()?.div(255f) ?: 0f,
                rgbComponents[1].toIntOrNull()?.div(255f) ?: 0f,
                rgbComponents[2].toIntOrNull()?.div(255f) ?: 0f,
                1f // Alpha is fully opaque
            )
        }

        // Alpha is read as a 0..1 fraction, not divided by 255.
        4 -> {
            Color(
                rgbComponents[0].toIntOrNull()?.div(255f) ?: 0f,
                rgbComponents[1].toIntOrNull()?.div(255f) ?: 0f,
                rgbComponents[2].toIntOrNull()?.div(255f) ?: 0f,
                rgbComponents[3].toDoubleOrNull()?.toFloat() ?: 1f // Default to fully opaque if alpha is not a number
            )
        }

        else -> Color.Black // Return black if input is invalid
    }
}

/**
 * "12px" gives 12; null, an empty string or "12.5px" give null.
 */
fun String?.pxFromString(): Int? {
    // Remove the "px" unit and try to parse the result as an integer
    return this?.replace("px", "")?.toIntOrNull()
}
