/*
 * Holds a dark theme's ten yellow colors as default values that override IDSYellow members; each
 * 0xFF prefix sets full alpha, so every shade is opaque.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Shades get lighter as the suffix rises, with 050 the darkest and 900 the lightest.
 */
data class DSColorsDarkYellow(
    override val yellow050: Color = Color(0xFF3d3300),
    override val yellow100: Color = Color(0xFF5b4f00),
    override val yellow200: Color = Color(0xFF7c6c00),
    override val yellow300: Color = Color(0xFF9e8a00),
    override val yellow400: Color = Color(0xFFc2aa00),
    override val yellow500: Color = Color(0xFFe6cb00),
    override val yellow600: Color = Color(0xFFffdd00),
    override val yellow700: Color = Color(0xFFfff040),
    override val yellow800: Color = Color(0xFFffff80),
    override val yellow900: Color = Color(0xFFffffc0),
) : IDSYellow
