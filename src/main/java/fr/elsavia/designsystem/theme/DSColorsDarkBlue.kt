/*
 * Holds the dark-theme blue scale as an IDSBlue; each shade has a default, so DSColorsDarkBlue()
 * with no arguments yields the full set.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Lightness rises with the shade number, from 0xFF1A2D3C at 050 to 0xFFECFFFF at 900.
 */
data class DSColorsDarkBlue(
    override val blue050: Color = Color(0xFF1A2D3C),
    override val blue100: Color = Color(0xFF2B4459),
    override val blue200: Color = Color(0xFF3C5B75),
    override val blue300: Color = Color(0xFF4D7290),
    override val blue400: Color = Color(0xFF648EAE),
    override val blue500: Color = Color(0xFF7FAAD2),
    override val blue600: Color = Color(0xFF9AC7F6),
    override val blue700: Color = Color(0xFFB4E3FF),
    override val blue800: Color = Color(0xFFD0F2FF),
    override val blue900: Color = Color(0xFFECFFFF),
): IDSBlue
