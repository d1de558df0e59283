/*
 * Holds composable lambdas that render DashboardSuccessPane with mock devices, mock support cases
 * and callbacks that do nothing, so the pane can be drawn without live data; successPanePreview
 * places successPane on a themed Surface.
 */
package com.elsavia.feature.durablife.panes

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDevicesUi
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeSupportCasesUi
import fr.elsavia.designsystem.theme.dsColorsV2

// Shared composable lambdas for DashboardSuccessPane, filled with mock data and no-op callbacks.
internal object ComposableSingletonsDashboardSuccessPaneKt {

    /**
     * Arguments are positional, so they must stay in the same order as DashboardSuccessPane's
     * parameters; each of the ten lambdas ignores its inputs.
     */
    internal val successPane: @Composable () -> Unit = {
        DashboardSuccessPane(
            false,
            true,
            true,
            mockDurablifeDevicesUi(),
            mockDurablifeSupportCasesUi(),
            { _: String -> },
            { _: String, _: String, _: String? -> },
            {},
            { _: String, _: Int -> },
            {},
            {},
            { _: Int -> },
            {},
            {},
            { _: String -> }
        )
    }

    /**
     * Uses the design system's tertiary background colour instead of the default Surface colour.
     */
    internal val successPanePreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.dsColorsV2.backgroundTertiary,
            content = successPane
        )
    }
}
