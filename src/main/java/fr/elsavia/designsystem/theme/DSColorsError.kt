/*
 * Supplies ten error shades as default constructor values implementing IDSError; since it is a
 * data class, copy() can swap single shades and keep the rest.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * All literals carry alpha FF, so every shade is opaque; the red channel falls steadily from
 * error050 to error900.
 */
data class DSColorsError(
    override val error050: Color = Color(color = 0xFFFEF3F2),
    override val error100: Color = Color(color = 0xFFFEE4E2),
    override val error200: Color = Color(color = 0xFFFECDCA),
    override val error300: Color = Color(color = 0xFFFDA29B),
    override val error400: Color = Color(color = 0xFFF97066),
    override val error500: Color = Color(color = 0xFFF04438),
    override val error600: Color = Color(color = 0xFFD92D20),
    override val error700: Color = Color(color = 0xFFB42318),
    override val error800: Color = Color(color = 0xFF912018),
    override val error900: Color = Color(color = 0xFF7A271A)
) : IDSError
