package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDevicesUi
import kotlinx.collections.immutable.toImmutableList

/**
 * Each lambda is held once in this object, so callers reuse one instance rather than building a
 * new one on each composition.
 */
@Suppress("ComposableLambdaParameterNaming")
internal object ComposableSingletonsWelcomeCardAssistantKt {
    internal val `lambda$-1009679095`: @Composable WelcomeCardAssistantDefaults.() -> Unit =
        {
            NotLogged(remember { {} })
        }

    internal val `lambda$1559697936`: @Composable () -> Unit =
        {
            WelcomeCardAssistant(
                content = `lambda$-1009679095`,
            )
        }

    internal val `lambda$-127352593`: @Composable WelcomeCardAssistantDefaults.() -> Unit =
        {
            NoDevice(remember { {} })
        }

    internal val `lambda$-1152848120`: @Composable () -> Unit =
        {
            WelcomeCardAssistant(
                content = `lambda$-127352593`,
            )
        }

    /**
     * Shows at most the first two mock devices; a shorter mock list gives fewer entries, not an
     * error.
     */
    internal val `lambda$-2083921311`: @Composable WelcomeCardAssistantDefaults.() -> Unit =
        {
            Devices(
                mockDurablifeDevicesUi().take(2).toImmutableList(),
                remember { { _, _, _ -> } },
                remember { {} },
            )
        }

    /**
     * Only this variant passes onClick; the other two rely on WelcomeCardAssistant's default.
     */
    internal val `lambda$2039418152`: @Composable () -> Unit =
        {
            WelcomeCardAssistant(
                onServiceClick = remember { { } },
                content = `lambda$-2083921311`,
            )
        }
}
