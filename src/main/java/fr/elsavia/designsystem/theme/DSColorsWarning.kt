/*
 * Supplies a ready-made warning ramp of ten shades, 050 to 900, as constructor defaults, so a
 * theme can pass DSColorsWarning() as IDSWarning or use copy() to replace single shades.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class DSColorsWarning(
    override val warning050: Color = Color(0xFFFFFAEB),
    override val warning100: Color = Color(0xFFFEF0C7),
    override val warning200: Color = Color(0xFFFEDF89),
    override val warning300: Color = Color(0xFFFEC84B),
    override val warning400: Color = Color(0xFFFDB022),
    override val warning500: Color = Color(0xFFF79009),
    override val warning600: Color = Color(0xFFDC6803),
    override val warning700: Color = Color(0xFFB54708),
    override val warning800: Color = Color(0xFF93370D),
    override val warning900: Color = Color(0xFF7A2E0E),
) : IDSWarning
