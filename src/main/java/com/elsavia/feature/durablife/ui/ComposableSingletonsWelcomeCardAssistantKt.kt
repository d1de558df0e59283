/*
 * Holds fixed composable lambdas for three states of the assistant welcome card: not logged in, no
 * device, and a device list. Each state has a content lambda, run with
 * WelcomeCardAssistantDefaults as receiver, and a preview lambda that passes it to
 * WelcomeCardAssistant. Click handlers are no-ops that remember keeps as the same instance across
 * recompositions.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDevicesUi
import kotlinx.collections.immutable.toImmutableList

@Suppress("ComposableLambdaParameterNaming")
internal object ComposableSingletonsWelcomeCardAssistantKt {
    internal val notLoggedContent: @Composable WelcomeCardAssistantDefaults.() -> Unit =
        {
            NotLogged(remember { {} })
        }

    internal val notLoggedPreview: @Composable () -> Unit =
        {
            WelcomeCardAssistant(
                content = notLoggedContent,
            )
        }

    internal val noDeviceContent: @Composable WelcomeCardAssistantDefaults.() -> Unit =
        {
            NoDevice(remember { {} })
        }

    internal val noDevicePreview: @Composable () -> Unit =
        {
            WelcomeCardAssistant(
                content = noDeviceContent,
            )
        }

    /**
     * Only the first two mock devices are shown, fewer if the mock list is shorter; the list is
     * made immutable before it reaches Devices.
     */
    internal val devicesContent: @Composable WelcomeCardAssistantDefaults.() -> Unit =
        {
            Devices(
                mockDurablifeDevicesUi().take(2).toImmutableList(),
                remember { { _, _, _ -> } },
                remember { {} },
            )
        }

    /**
     * Only this preview sets onServiceClick; the other previews rely on WelcomeCardAssistant's
     * default.
     */
    internal val devicesPreview: @Composable () -> Unit =
        {
            WelcomeCardAssistant(
                onServiceClick = remember { { } },
                content = devicesContent,
            )
        }
}
