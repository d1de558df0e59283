/*
 * Declares ten pink shades, 050 to 900, behind the pink property of IDSColorsV2.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

interface IDSPink {
    val pink050:Color
    val pink100:Color
    val pink200:Color
    val pink300:Color
    val pink400:Color
    val pink500:Color
    val pink600:Color
    val pink700:Color
    val pink800:Color
    val pink900:Color
}
