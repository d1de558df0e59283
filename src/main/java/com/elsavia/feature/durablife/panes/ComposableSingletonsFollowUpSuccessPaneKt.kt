/*
 * Holds two composable lambdas for previewing FollowUpSuccessPane: one builds the pane from mock
 * case data with do-nothing callbacks, and the other hosts that lambda inside a Surface.
 */
package com.elsavia.feature.durablife.panes

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeSupportCaseDetailUi
import fr.elsavia.designsystem.theme.dsColorsV2

internal object ComposableSingletonsFollowUpSuccessPaneKt {
    // Preview content: the pane filled with mock data and no-op callbacks.
    val successPane: @Composable (() -> Unit) = {
        FollowUpSuccessPane(
            mockDurablifeSupportCaseDetailUi(),
            remember<(String) -> Unit> { {} },
            remember<(String, Int) -> Unit> { { _, _ -> } },
            remember<(String) -> Unit> { {} },
        )
    }

    /**
     * Passes successPane as the Surface content, so the pane draws over the design system's
     * tertiary background color.
     */
    val successPanePreview: @Composable (() -> Unit) = {
        Surface(
            color = MaterialTheme.dsColorsV2.backgroundTertiary,
            content = successPane,
        )
    }
}
