/*
 * Declares the ten lagoon blue shades, 050 to 900, that IDSColorsV2 exposes through its lagoonBlue
 * property.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

interface IDSLagoonBlue {
    val lagoonBlue050:Color
    val lagoonBlue100:Color
    val lagoonBlue200:Color
    val lagoonBlue300:Color
    val lagoonBlue400:Color
    val lagoonBlue500:Color
    val lagoonBlue600:Color
    val lagoonBlue700:Color
    val lagoonBlue800:Color
    val lagoonBlue900:Color
}
