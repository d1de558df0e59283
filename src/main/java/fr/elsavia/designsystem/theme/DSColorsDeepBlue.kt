/*
 * Supplies ten deep-blue shades as default constructor values implementing IDSDeepBlue, which
 * callers can keep or replace with their own.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Each literal is a 0xAARRGGBB Long with alpha FF, so every shade is opaque; red, green and blue
 * all fall from deepBlue050 to deepBlue900, so higher numbers are darker.
 */
data class DSColorsDeepBlue(
    override val deepBlue050: Color = Color(color = 0xFFEAEAF7),
    override val deepBlue100: Color = Color(color = 0xFFCDCFE0),
    override val deepBlue200: Color = Color(color = 0xFFADB1CC),
    override val deepBlue300: Color = Color(color = 0xFF8E94B9),
    override val deepBlue400: Color = Color(color = 0xFF6E76A5),
    override val deepBlue500: Color = Color(color = 0xFF565D8A),
    override val deepBlue600: Color = Color(color = 0xFF43486B),
    override val deepBlue700: Color = Color(color = 0xFF2D3146),
    override val deepBlue800: Color = Color(color = 0xFF1B1D29),
    override val deepBlue900: Color = Color(color = 0xFF08080D)
) : IDSDeepBlue
