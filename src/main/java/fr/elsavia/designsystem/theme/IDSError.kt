/*
 * Declares ten error shades, 050 to 900, behind the error property of IDSColorsV2.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

interface IDSError {
    val error050:Color
    val error100:Color
    val error200:Color
    val error300:Color
    val error400:Color
    val error500:Color
    val error600:Color
    val error700:Color
    val error800:Color
    val error900:Color
}
