/*
 * Holds a ten-step green palette of opaque Compose colors behind IDSGreen, so callers read each
 * shade by its step name.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Shades lighten as the step rises, from 0x1A3A36 at 050 to 0xC3EDE4 at 900, and named arguments
 * can override any one default.
 */
internal data class DSColorsDarkGreen(
    override val green050: Color = Color(0xFF1A3A36),
    override val green100: Color = Color(0xFF255D4E),
    override val green200: Color = Color(0xFF30786A),
    override val green300: Color = Color(0xFF3CA58D),
    override val green400: Color = Color(0xFF49C89F),
    override val green500: Color = Color(0xFF53D2AC),
    override val green600: Color = Color(0xFF72DBC0),
    override val green700: Color = Color(0xFF8CE2C8),
    override val green800: Color = Color(0xFFAEEAD6),
    override val green900: Color = Color(0xFFC3EDE4),
) : IDSGreen
