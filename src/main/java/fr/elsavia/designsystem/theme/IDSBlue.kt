/*
 * Declares the ten blue shades, 050 to 900, that any blue ramp must expose.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

interface IDSBlue {
    val blue050:Color
    val blue100:Color
    val blue200:Color
    val blue300:Color
    val blue400:Color
    val blue500:Color
    val blue600:Color
    val blue700:Color
    val blue800:Color
    val blue900:Color
}
