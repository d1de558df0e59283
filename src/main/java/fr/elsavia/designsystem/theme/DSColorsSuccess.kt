/*
 * Holds the success scale as ten opaque colours with defaults, so an empty constructor call yields
 * the full palette.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class it compares all ten shades for equality. Passing one named argument overrides
 * only that shade.
 */
public data class DSColorsSuccess(
  override val success050: Color = Color(0xFFECFDF3),
  override val success100: Color = Color(0xFFDCFAE6),
  override val success200: Color = Color(0xFFABEFC6),
  override val success300: Color = Color(0xFF75E0A7),
  override val success400: Color = Color(0xFF47CD89),
  override val success500: Color = Color(0xFF17B26A),
  override val success600: Color = Color(0xFF079455),
  override val success700: Color = Color(0xFF067647),
  override val success800: Color = Color(0xFF085D3A),
  override val success900: Color = Color(0xFF074D31),
) : IDSSuccess
