/*
 * Holds a ten-step neutral gray palette behind IDSGray, and each shade has equal red, green and
 * blue bytes.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Steps run from 0x262626 at 050 to 0xF2F2F2 at 900, and because this is a data class, copy can
 * swap a single shade while keeping the rest.
 */
internal data class DSColorsDarkGray(
    override val gray050: Color = Color(0xFF262626),
    override val gray100: Color = Color(0xFF333333),
    override val gray200: Color = Color(0xFF4D4D4D),
    override val gray300: Color = Color(0xFF666666),
    override val gray400: Color = Color(0xFF808080),
    override val gray500: Color = Color(0xFF999999),
    override val gray600: Color = Color(0xFFB3B3B3),
    override val gray700: Color = Color(0xFFCCCCCC),
    override val gray800: Color = Color(0xFFE6E6E6),
    override val gray900: Color = Color(0xFFF2F2F2),
) : IDSGray
