/*
 * Supplies IDSPink's ten pink steps as opaque Compose colors whose brightness rises from 050 to
 * 900.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Every parameter has a default, so a no-argument instance gives the whole scale, and copy() can
 * swap one shade while keeping the rest.
 */
internal data class DSColorsDarkPink(
    override val pink050: Color = Color(0xFF3a203a),
    override val pink100: Color = Color(0xFF573057),
    override val pink200: Color = Color(0xFF724072),
    override val pink300: Color = Color(0xFF8c508c),
    override val pink400: Color = Color(0xFFa760a7),
    override val pink500: Color = Color(0xFFc270c2),
    override val pink600: Color = Color(0xFFdb8be3),
    override val pink700: Color = Color(0xFFf4a6f4),
    override val pink800: Color = Color(0xFFffc1ff),
    override val pink900: Color = Color(0xFFffe0ff),
) : IDSPink
