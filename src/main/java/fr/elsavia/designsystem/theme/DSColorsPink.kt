/*
 * Holds the pink scale as ten opaque colours, each with a default, so the palette can be built
 * with no arguments.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Shades get darker as the suffix grows. Calling copy() replaces one shade and keeps the others.
 */
public data class DSColorsPink(
  override val pink050: Color = Color(0xFFFFEEFB),
  override val pink100: Color = Color(0xFFFFDDF8),
  override val pink200: Color = Color(0xFFFFCFF5),
  override val pink300: Color = Color(0xFFFFBFF1),
  override val pink400: Color = Color(0xFFFFAAED),
  override val pink500: Color = Color(0xFFFF8EE6),
  override val pink600: Color = Color(0xFFE881D0),
  override val pink700: Color = Color(0xFFB565A3),
  override val pink800: Color = Color(0xFF8C4E7E),
  override val pink900: Color = Color(0xFF6B3C60),
) : IDSPink
