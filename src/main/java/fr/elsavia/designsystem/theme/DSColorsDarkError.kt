/*
 * Holds a ten-step red palette of Compose colors behind IDSError, so callers pick a shade by its
 * step name rather than by its value.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Every default is opaque (alpha byte 0xFF), and lightness rises with the step, from 0xA21600 at
 * 050 to 0xFEF3F2 at 900.
 */
internal data class DSColorsDarkError(
    override val error050: Color = Color(0xFFA21600),
    override val error100: Color = Color(0xFFBE1900),
    override val error200: Color = Color(0xFFE01E00),
    override val error300: Color = Color(0xFFFF2909),
    override val error400: Color = Color(0xFFFF5137),
    override val error500: Color = Color(0xFFF97066),
    override val error600: Color = Color(0xFFFDA29B),
    override val error700: Color = Color(0xFFFECDCA),
    override val error800: Color = Color(0xFFFEE4E2),
    override val error900: Color = Color(0xFFFEF3F2),
) : IDSError
