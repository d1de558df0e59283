/*
 * Declares ten read-only Compose colors that make up a yellow scale, named yellow050 through
 * yellow900.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

interface IDSYellow {

    val yellow050: Color

    val yellow100: Color

    val yellow200: Color

    val yellow300: Color

    val yellow800: Color

    val yellow900: Color

    val yellow400: Color

    val yellow500: Color

    val yellow600: Color

    val yellow700: Color
}
