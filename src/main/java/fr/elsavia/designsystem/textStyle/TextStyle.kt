/*
 * Defines the shared Compose text styles as constants. Each one pairs a font family from BLGFonts
 * with FontSize tokens and fixes the weight, size and line height, so screens can pass them
 * wherever a Compose TextStyle is expected.
 */
package fr.elsavia.designsystem.textStyle

import androidx.compose.ui.text.font.FontWeight
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.BLGFonts
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

class TextStyle {

    /**
     * The styles sit in a companion object so they are read as TextStyle.TITLE with no instance;
     * the class name shadows Compose's TextStyle, hence the ComposeTextStyle import alias.
     */
    companion object {

        // <editor-fold desc="Titles">

        val TITLE = ComposeTextStyle(
            fontFamily = BLGFonts.workSans,
            fontWeight = FontWeight.W800,
            fontSize = FontSize.DISPLAY_MD,
            lineHeight = FontSize.DISPLAY_MD
        )
        /**
         * W700 is Compose's Bold, so this weight maps to the poppins_bold file, and a line height
         * equal to the font size adds no extra leading.
         */
        val SMALL_TITLE = ComposeTextStyle(
            fontFamily = BLGFonts.poppins,
            fontWeight = FontWeight.W700,
            fontSize = FontSize.TEXT_SM,
            lineHeight = FontSize.TEXT_SM
        )

        // </editor-fold>

        // <editor-fold desc="Subtitles">

        val SUBTITLE = ComposeTextStyle(
            fontFamily = BLGFonts.poppins,
            fontWeight = FontWeight.W400,
            fontSize = FontSize.TEXT_MD,
            lineHeight = FontSize.DISPLAY_XS
        )

        // </editor-fold>

        // <editor-fold desc="Composition">

        val BOTTOM_SHEET_TITLE = ComposeTextStyle(
            fontFamily = BLGFonts.poppins,
            fontWeight = FontWeight.W600,
            fontSize = FontSize.TEXT_MD,
            lineHeight = FontSize.DISPLAY_XS
        )

        // </editor-fold>

    }

}
