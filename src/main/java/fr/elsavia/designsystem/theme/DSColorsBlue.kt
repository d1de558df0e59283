/*
 * Holds the ten-step blue scale that IDSBlue requires, as opaque ARGB Color values.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Defaults run from the lightest shade at 050 to the darkest at 900; since this is a data class, a
 * theme can change single shades with copy().
 */
data class DSColorsBlue(

    override val blue050: Color = Color(0xFFEFF9FF),
    override val blue100: Color = Color(0xFFCCEDFF),
    override val blue200: Color = Color(0xFFB9E7FF),
    override val blue300: Color = Color(0xFFA2DEFF),
    override val blue400: Color = Color(0xFF83D4FF),
    override val blue500: Color = Color(0xFF5AC5FF),
    override val blue600: Color = Color(0xFF53B4E8),
    override val blue700: Color = Color(0xFF418DB5),
    override val blue800: Color = Color(0xFF326D8C),
    override val blue900: Color = Color(0xFF26536B)

) : IDSBlue
