/*
 * Supplies IDSSuccess's ten green success steps as fully opaque Compose colors, ordered from
 * darkest at 050 to lightest at 900.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * All parameters have defaults, so DSColorsDarkSuccess() yields the full scale, and copy() can
 * override single steps without touching the rest.
 */
internal data class DSColorsDarkSuccess(
    override val success050: Color = Color(0xFF074d31),
    override val success100: Color = Color(0xFF085d3a),
    override val success200: Color = Color(0xFF067647),
    override val success300: Color = Color(0xFF079455),
    override val success400: Color = Color(0xFF17b26a),
    override val success500: Color = Color(0xFF47cd89),
    override val success600: Color = Color(0xFF75e0a7),
    override val success700: Color = Color(0xFFabefc6),
    override val success800: Color = Color(0xFFdcfae6),
    override val success900: Color = Color(0xFFecfdf3),
) : IDSSuccess
