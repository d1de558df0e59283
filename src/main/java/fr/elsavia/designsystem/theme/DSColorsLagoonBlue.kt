/*
 * Holds ten opaque lagoon-blue shades, palest at 050 to darkest at 900, as one immutable value
 * implementing IDSLagoonBlue.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Defaults are ARGB with alpha FF; copy(lagoonBlue500 = ...) replaces one shade and keeps the
 * others.
 */
data class DSColorsLagoonBlue(
    override val lagoonBlue050: Color = Color(0xFFDFFAFB),
    override val lagoonBlue100: Color = Color(0xFFB6F3F5),
    override val lagoonBlue200: Color = Color(0xFF9EEFF2),
    override val lagoonBlue300: Color = Color(0xFF7EEAED),
    override val lagoonBlue400: Color = Color(0xFF53E2E7),
    override val lagoonBlue500: Color = Color(0xFF1ED5DB),
    override val lagoonBlue600: Color = Color(0xFF19B5BA),
    override val lagoonBlue700: Color = Color(0xFF169A9E),
    override val lagoonBlue800: Color = Color(0xFF128386),
    override val lagoonBlue900: Color = Color(0xFF106F72),
) : IDSLagoonBlue
