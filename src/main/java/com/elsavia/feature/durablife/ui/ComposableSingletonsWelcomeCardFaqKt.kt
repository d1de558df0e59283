/*
 * Keeps one composable lambda that draws the FAQ welcome card with no-op handlers, which remember
 * keeps the same across recompositions.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Suppress("ComposableLambdaParameterNaming")
internal object ComposableSingletonsWelcomeCardFaqKt {
    internal val faqCard: @Composable () -> Unit =
        {
            WelcomeCardFaq(
                onSeeFaqClick = remember { { _ -> } },
                onClick = remember { { _, _, _ -> } },
            )
        }
}
