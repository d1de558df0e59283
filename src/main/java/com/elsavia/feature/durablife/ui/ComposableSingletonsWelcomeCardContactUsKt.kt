/*
 * Keeps one composable lambda that draws the contact-us welcome card with a no-op click handler,
 * held by remember across recompositions.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Suppress("ComposableLambdaParameterNaming")
internal object ComposableSingletonsWelcomeCardContactUsKt {
    internal val contactUsCard: @Composable () -> Unit =
        {
            WelcomeCardContactUs(
                onContactUsClick = remember { { } },
            )
        }
}
