/*
 * Declares ten read-only Compose colors that make up a purple scale, named purple050 through
 * purple900.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.graphics.Color

interface IDSPurple {

    val purple800: Color

    val purple900: Color

    val purple100: Color

    val purple200: Color

    val purple300: Color

    val purple400: Color

    val purple500: Color

    val purple600: Color

    val purple700: Color

    val purple050: Color
}
