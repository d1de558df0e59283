/*
 * Spacing constants in dp for padding and gaps. They come as raw DP_ values, a named scale from 2
 * to 160 dp, and container padding tokens that alias that scale.
 */
package fr.elsavia.designsystem.size

import androidx.compose.ui.unit.dp

class Spacing {
    companion object {
        val NONE = 0.dp

        val DP_2 = 2.dp
        val DP_4 = 4.dp
        val DP_8 = 8.dp
        val DP_12 = 12.dp
        val DP_16 = 16.dp
        val DP_20 = 20.dp
        val DP_24 = 24.dp
        val DP_32 = 32.dp
        val DP_40 = 40.dp
        val DP_48 = 48.dp
        val DP_56 = 56.dp
        val DP_64 = 64.dp
        val DP_72 = 72.dp

        // Valeurs explicites
        val XXS = 2.dp
        val XS = 4.dp
        /**
         * SM at 6 dp has no DP_ twin. From LG up, names differ from Radius, where LG is 10 dp.
         */
        val SM = 6.dp
        val MD = 8.dp
        val LG = 12.dp
        val XL = 16.dp
        val XL_2 = 20.dp
        val XL_3 = 24.dp
        val XL_4 = 32.dp
        val XL_5 = 40.dp
        val XL_6 = 48.dp
        val XL_7 = 64.dp
        val XL_8 = 80.dp
        val XL_9 = 96.dp
        val XL_10 = 128.dp
        val XL_11 = 160.dp

        // Tokens de padding de conteneurs
        val CONTAINER_PADDING_XS = MD
        val CONTAINER_PADDING_SM = XL
        val CONTAINER_PADDING_MD = XL_3
        val CONTAINER_PADDING_LG = XL_4
        val CONTAINER_PADDING_XL = XL_5
    }
}
