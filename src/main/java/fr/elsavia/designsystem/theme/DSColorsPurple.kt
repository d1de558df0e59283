/*
 * Holds the purple scale as ten colours with defaults, exposed through IDSPurple so callers read
 * each shade by name.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Each value is 0xAARRGGBB with alpha FF, so every shade is fully opaque. 050 is the lightest
 * shade and 900 the darkest.
 */
public data class DSColorsPurple(
  override val purple050: Color = Color(0xFFFBFAFE),
  override val purple100: Color = Color(0xFFEFEEFC),
  override val purple200: Color = Color(0xFFE7E6FB),
  override val purple300: Color = Color(0xFFDBDBF9),
  override val purple400: Color = Color(0xFFD5D4F8),
  override val purple500: Color = Color(0xFFCAC9F6),
  override val purple600: Color = Color(0xFFA9A2F7),
  override val purple700: Color = Color(0xFF756DCB),
  override val purple800: Color = Color(0xFF4B4694),
  override val purple900: Color = Color(0xFF302A63),
) : IDSPurple
