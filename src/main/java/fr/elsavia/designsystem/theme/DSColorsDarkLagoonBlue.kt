/*
 * Supplies a dark-theme lagoon blue palette through IDSLagoonBlue as ten fully opaque ARGB Color
 * defaults, whose lightness rises steadily from 050 to 900.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class, copy(...) can replace any single step while the others keep these defaults, and
 * equality compares all ten colors.
 */
data class DSColorsDarkLagoonBlue(
    override val lagoonBlue050: Color = Color(0xFF1F3A3A),
    override val lagoonBlue100: Color = Color(0xFF325757),
    override val lagoonBlue200: Color = Color(0xFF4A7676),
    override val lagoonBlue300: Color = Color(0xFF629696),
    override val lagoonBlue400: Color = Color(0xFF7ABABA),
    override val lagoonBlue500: Color = Color(0xFF92DCDC),
    override val lagoonBlue600: Color = Color(0xFFACF8F8),
    override val lagoonBlue700: Color = Color(0xFFC5FFFF),
    override val lagoonBlue800: Color = Color(0xFFDEFFFF),
    override val lagoonBlue900: Color = Color(0xFFF7FFFF)

) : IDSLagoonBlue
