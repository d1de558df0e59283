/*
 * Declares ten gray shades, 050 to 900, behind the gray property of IDSColorsV2.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

interface IDSGray {
    val gray050:Color
    val gray100:Color
    val gray200:Color
    val gray300:Color
    val gray400:Color
    val gray500:Color
    val gray600:Color
    val gray700:Color
    val gray800:Color
    val gray900:Color
}
