/*
 * Builds a custom shimmer theme from the library default. The sweep is linear and repeats forever,
 * and in each cycle it waits for the given delay in milliseconds and then moves for 800 ms. The
 * band is tilted 15 degrees and is 400 dp wide.
 */
package com.elsavia.core.utils

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme

class ShimmerUtils {
    companion object {
        /**
         * With DstIn, the content is kept only as far as the shader is opaque. The alpha stops
         * 0.25, 1 and 0.25 at 0, 0.5 and 1 dim the content to a quarter except for a full-strength
         * band in the middle. The color is left unspecified because only its alpha has an effect.
         */
        fun getCustomTheme(delay: Int): ShimmerTheme = defaultShimmerTheme.copy(
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 800,
                    easing = LinearEasing,
                    delayMillis = delay
                ),
                repeatMode = RepeatMode.Restart
            ),
            blendMode = BlendMode.DstIn,
            rotation = 15f,
            shaderColors = listOf(
                Color.Unspecified.copy(alpha = 0.25f),
                Color.Unspecified.copy(alpha = 1f),
                Color.Unspecified.copy(alpha = 0.25f),
            ),
            shaderColorStops = listOf(0f, 0.5f, 1f),
            shimmerWidth = 400.dp,
        )
    }
}
