/*
 * Gives every IDSYellow shade a default value, so DSColorsYellow() serves as a complete yellow
 * ramp and copy() can swap individual shades while keeping the rest.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * As a data class, two instances are equal only when all ten shades match.
 */
@Stable
data class DSColorsYellow(
    override val yellow050: Color = Color(0xFFFFFCE6),
    override val yellow100: Color = Color(0xFFFFF1BC),
    override val yellow200: Color = Color(0xFFFFECA6),
    override val yellow300: Color = Color(0xFFFFE588),
    override val yellow400: Color = Color(0xFFFFDD61),
    override val yellow500: Color = Color(0xFFFFD02C),
    override val yellow600: Color = Color(0xFFFEC700),
    override val yellow700: Color = Color(0xFFD8A900),
    override val yellow800: Color = Color(0xFFB89000),
    override val yellow900: Color = Color(0xFF9C7A00),
) : IDSYellow
