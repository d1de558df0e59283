/*
 * Supplies IDSPurple's ten purple steps as Compose colors that are all opaque, since each literal
 * carries FF in its top byte.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Brightness climbs with the step number, from 0x1a1633 at 050 to 0xe0d8ff at 900, and data class
 * equality compares all ten values.
 */
internal data class DSColorsDarkPurple(
    override val purple050: Color = Color(0xFF1a1633),
    override val purple100: Color = Color(0xFF282148),
    override val purple200: Color = Color(0xFF352c5c),
    override val purple300: Color = Color(0xFF453e72),
    override val purple400: Color = Color(0xFF5c528b),
    override val purple500: Color = Color(0xFF7367a6),
    override val purple600: Color = Color(0xFF8e82c2),
    override val purple700: Color = Color(0xFFa99cdd),
    override val purple800: Color = Color(0xFFc5b4f9),
    override val purple900: Color = Color(0xFFe0d8ff),
) : IDSPurple
