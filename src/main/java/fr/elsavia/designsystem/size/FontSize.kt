/*
 * Text sizes in sp, held as companion constants, so they scale with the user's font setting. Three
 * scales overlap in value.
 */
package fr.elsavia.designsystem.size

import androidx.compose.ui.unit.sp

class FontSize {
    companion object {
        /**
         * Numbered names rank sizes within a tier. SMALL_1 through EXTRA_LARGE_3 rise from 10 to
         * 48 sp.
         */
        val SMALL_1 = 10.sp
        val SMALL_2 = 12.sp
        val SMALL_3 = 14.sp
        val MEDIUM_1 = 16.sp
        val MEDIUM_2 = 18.sp
        val LARGE_1 = 20.sp
        val LARGE_2 = 22.sp
        val LARGE_3 = 24.sp
        val LARGE_4 = 28.sp
        val EXTRA_LARGE_1 = 32.sp
        val EXTRA_LARGE_2 = 40.sp
        val EXTRA_LARGE_3 = 48.sp

        // Échelle typographique
        val TEXT_XXS = 10.sp
        val TEXT_XS = 12.sp
        val TEXT_SM = 14.sp
        val TEXT_MD = 16.sp
        val TEXT_LG = 18.sp
        val TEXT_XL = 20.sp

        /**
         * The display scale does not step evenly. For example, SM is 30 sp and MD is 32 sp.
         * DISPLAY_XL matches EXTRA_LARGE_3 at 48 sp.
         */
        val DISPLAY_XS = 24.sp
        val DISPLAY_SM = 30.sp
        val DISPLAY_MD = 32.sp
        val DISPLAY_LG = 36.sp
        val DISPLAY_XL = 48.sp
        val DISPLAY_2XL = 60.sp
        val DISPLAY_3XL = 72.sp
    }
}
