/*
 * Holds ten opaque orange shades, near-white at 050 to deep at 900, as one immutable value
 * implementing IDSOrange.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Equality compares all ten colors, so palettes with matching shades are equal.
 */
data class DSColorsOrange(
    override val orange050: Color = Color(0xFFFFF8F2),
    override val orange100: Color = Color(0xFFFFF0E6),
    override val orange200: Color = Color(0xFFFFE2CC),
    override val orange300: Color = Color(0xFFFFD3B3),
    override val orange400: Color = Color(0xFFFFC49A),
    override val orange500: Color = Color(0xFFFFA767),
    override val orange600: Color = Color(0xFFFF984E),
    override val orange700: Color = Color(0xFFFF7B1B),
    override val orange800: Color = Color(0xFFF56A00),
    override val orange900: Color = Color(0xFFC55900),
) : IDSOrange
