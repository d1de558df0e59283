/*
 * Supplies a dark-theme orange palette through IDSOrange as ten Color defaults.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Each default is a fully opaque ARGB literal, and as a data class, copy(orange500 = ...)
 * overrides one step while equality checks all ten values.
 */
data class DSColorsDarkOrange(
    override val orange050: Color = Color(0xFFE64D00),
    override val orange100: Color = Color(0xFFFF5600),
    override val orange200: Color = Color(0xFFFF7527),
    override val orange300: Color = Color(0xFFFF8F47),
    override val orange400: Color = Color(0xFFFFA767),
    override val orange500: Color = Color(0xFFFFC899),
    override val orange600: Color = Color(0xFFFFD2AC),
    override val orange700: Color = Color(0xFFFFDCBF),
    override val orange800: Color = Color(0xFFF56A00),
    override val orange900: Color = Color(0xFFFFF0E4)

) : IDSOrange
