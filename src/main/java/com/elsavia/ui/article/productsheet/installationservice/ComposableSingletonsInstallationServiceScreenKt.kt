/*
 * Keeps one composable lambda for lazy-list items that draws an empty Spacer of Spacing.XL; it is
 * built once, when the object is first used, so every caller shares the same instance.
 */
package com.elsavia.ui.article.productsheet.installationservice

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import fr.elsavia.designsystem.size.Spacing

internal object `ComposableSingletons$InstallationServiceScreenKt` {
    @Suppress("UNCHECKED_CAST")
    val spacerItem: @Composable LazyItemScope.() -> Unit = run {
        val spacer: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.size(Spacing.XL))
        }
        // The fixed key identifies this lambda, false marks it as not tracked, and the cast
        // restores the lambda's receiver type.
        composableLambdaInstance(-415033376, false, spacer) as @Composable LazyItemScope.() -> Unit
    }
}
