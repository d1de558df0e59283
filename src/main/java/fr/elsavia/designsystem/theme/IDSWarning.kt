/*
 * Declares ten read-only Compose colors that make up a warning scale, named warning050 through
 * warning900.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

interface IDSWarning {

    val warning500: Color

    val warning800: Color

    val warning050: Color

    val warning100: Color

    val warning200: Color

    val warning300: Color

    val warning400: Color

    val warning600: Color

    val warning700: Color

    val warning900: Color
}
