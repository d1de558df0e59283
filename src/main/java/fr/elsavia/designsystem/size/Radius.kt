/*
 * Corner radius constants in dp, given both as raw DP_ values and as a named scale that repeats
 * them.
 */
package fr.elsavia.designsystem.size

import androidx.compose.ui.unit.dp

class Radius {
    companion object {
        val NONE = 0.dp

        val DP_2 = 2.dp
        val DP_4 = 4.dp
        val DP_8 = 8.dp
        val DP_16 = 16.dp

        // Valeurs explicites
        val XXS = 2.dp
        val XS = 4.dp
        val SM = 6.dp
        val MD = 8.dp
        val LG = 10.dp
        val XL = 12.dp
        val XL_2 = 16.dp
        val XL_3 = 20.dp
        val XL_4 = 24.dp
        val XL_5 = 32.dp

        /**
         * Compose clamps rounded corners to half the shorter side, so FULL gives pill or circle
         * ends.
         */
        val FULL = 999.dp
    }
}
