/*
 * Declares ten orange shades, 050 to 900, reached through the orange property of IDSColorsV2.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

interface IDSOrange {
    val orange050:Color
    val orange100:Color
    val orange200:Color
    val orange300:Color
    val orange400:Color
    val orange500:Color
    val orange600:Color
    val orange700:Color
    val orange800:Color
    val orange900:Color
}
