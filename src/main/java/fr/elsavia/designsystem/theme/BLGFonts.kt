/*
 * Builds the two Compose font families from bundled font resources, mapping each weight or italic
 * style to a file so Compose can pick one when a text style requests it.
 */
package fr.elsavia.designsystem.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import fr.elsavia.designsystem.R

/**
 * Font entries with no weight default to Normal (W400) and with no style to upright, so the
 * regular file serves W400 text; only workSans declares a Black (W900) file.
 */
object BLGFonts {

    // <editor-fold desc="Poppins">

    val poppins = FontFamily(
        Font(R.font.poppins_regular),
        Font(R.font.poppins_italic, style = FontStyle.Italic),
        Font(R.font.poppins_bold, FontWeight.Bold),
        Font(R.font.poppins_light, FontWeight.Light),
        Font(R.font.poppins_medium, FontWeight.Medium),
        Font(R.font.poppins_semi_bold, FontWeight.SemiBold)
    )

    // </editor-fold>

    // <editor-fold desc="Work Sans">

    val workSans = FontFamily(
        Font(R.font.work_sans_regular),
        Font(R.font.work_sans_italic, style = FontStyle.Italic),
        Font(R.font.work_sans_bold, FontWeight.Bold),
        Font(R.font.work_sans_light, FontWeight.Light),
        Font(R.font.work_sans_medium, FontWeight.Medium),
        Font(R.font.work_sans_semi_bold, FontWeight.SemiBold),
        Font(R.font.work_sans_black, FontWeight.Black),
    )

    // </editor-fold>

}
