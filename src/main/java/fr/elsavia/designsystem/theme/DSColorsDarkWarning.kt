/*
 * Holds a dark theme's ten warning colors as default values that override IDSWarning members, so
 * callers reading through that interface get this scale.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Being a data class, any single shade can be replaced with copy() while the other shades keep
 * these defaults.
 */
data class DSColorsDarkWarning(
    override val warning050: Color = Color(0xFF7a2e0e),
    override val warning100: Color = Color(0xFF93370d),
    override val warning200: Color = Color(0xFFb54708),
    override val warning300: Color = Color(0xFFdc6803),
    override val warning400: Color = Color(0xFFfda900),
    override val warning500: Color = Color(0xFFffd02d),
    override val warning600: Color = Color(0xFFffd957),
    override val warning700: Color = Color(0xFFffe37f),
    override val warning800: Color = Color(0xFFffedab),
    override val warning900: Color = Color(0xFFfff5d4),
) : IDSWarning
