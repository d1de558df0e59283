/*
 * Plays a Lottie animation from an app asset and calls a callback once when playback nears its
 * end. The loaded composition drives an animated progress value for the requested iteration count,
 * and both go to LottieAnimation while a remembered flag guards the end callback.
 */
package com.elsavia.core.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieLoader(
    modifier: Modifier = Modifier,
    assetName: String = "loading_orange.json",
    iterations: Int = LottieConstants.IterateForever,
    onAnimationEnd: () -> Unit = {},
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(assetName))

    val progress by animateLottieCompositionAsState(
        composition,
        iterations = iterations
    )

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
    )

    // Calls onAnimationEnd only once, as soon as the progress gets close to the end
    val isAnimationEndHandled = remember { mutableStateOf(false) }
    // The effect restarts on every progress change. The remembered flag survives recomposition, so
    // with endless looping the callback fires on the first pass beyond 0.99 only, not on every
    // loop.
    LaunchedEffect(progress) {
        if (progress >= 0.99f && !isAnimationEndHandled.value) {
            isAnimationEndHandled.value = true
            onAnimationEnd()
        }
    }
}
