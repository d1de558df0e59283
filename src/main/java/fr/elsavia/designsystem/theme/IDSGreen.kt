/*
 * Declares ten green shades, 050 to 900, behind the green property of IDSColorsV2.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

interface IDSGreen {
    val green050:Color
    val green100:Color
    val green200:Color
    val green300:Color
    val green400:Color
    val green500:Color
    val green600:Color
    val green700:Color
    val green800:Color
    val green900:Color
}
