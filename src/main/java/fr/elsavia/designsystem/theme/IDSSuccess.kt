/*
 * Declares ten read-only Compose colors that make up a success scale, named success050 through
 * success900.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

interface IDSSuccess {

    val success050: Color

    val success100: Color

    val success200: Color

    val success300: Color

    val success400: Color

    val success500: Color

    val success600: Color

    val success700: Color

    val success800: Color

    val success900: Color
}
