/*
 * Lists the ten deep blue shades, 050 through 900, that any deepBlue ramp must provide.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

interface IDSDeepBlue {
    val deepBlue050:Color
    val deepBlue100:Color
    val deepBlue200:Color
    val deepBlue300:Color
    val deepBlue400:Color
    val deepBlue500:Color
    val deepBlue600:Color
    val deepBlue700:Color
    val deepBlue800:Color
    val deepBlue900:Color
}
