/*
 * Holds the dark-theme deep-blue scale as an IDSDeepBlue; all ten shades have defaults, so copy
 * can replace single ones.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Every default has alpha 0xFF, so each shade is fully opaque.
 */
data class DSColorsDarkDeepBlue(
     override val deepBlue050: Color = Color(0xFFEAEAF7),
     override val deepBlue100: Color = Color(0xFFCDCFE0),
     override val deepBlue200: Color = Color(0xFFADB1CC),
     override val deepBlue300: Color = Color(0xFF8E94B9),
     override val deepBlue400: Color = Color(0xFF6675EC),
     override val deepBlue500: Color = Color(0xFFD3D6F1),
     override val deepBlue600: Color = Color(0xFF99A4F2),
     override val deepBlue700: Color = Color(0xFFB3BBF5),
     override val deepBlue800: Color = Color(0xFFCCD2F8),
     override val deepBlue900: Color = Color(0xFFE9E9FC),
): IDSDeepBlue
