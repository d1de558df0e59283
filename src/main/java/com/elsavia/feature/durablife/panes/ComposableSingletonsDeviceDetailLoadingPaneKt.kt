/*
 * Supplies shimmer placeholder layouts and preview wrappers for the device detail loading state.
 * headerPlaceholder and blocksPlaceholder are extension lambdas on DurablifeCardDefaults, so they
 * can only be called with that receiver in scope. They emit their shimmers without a container of
 * their own, which leaves layout to the caller. loadingPane renders DeviceDetailLoadingPane, and
 * loadingPanePreview wraps it in a Surface.
 */
package com.elsavia.feature.durablife.panes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.feature.durablife.ui.DurablifeCardDefaults
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.theme.dsColorsV2

// Shared composable lambdas for DeviceDetailLoadingPane: shimmer placeholders shown while loading.
internal object ComposableSingletonsDeviceDetailLoadingPaneKt {

    /**
     * Imitates a title row, then a divider, then one full-width card block 104 dp tall.
     */
    internal val headerPlaceholder: @Composable DurablifeCardDefaults.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left and right bars are pushed to opposite edges by SpaceBetween.
            ShimmerView(
                Modifier.size(152.dp, 24.dp),
                radius = Radius.XS
            )
            ShimmerView(
                Modifier.size(96.dp, 24.dp),
                radius = Radius.XS
            )
        }
        HorizontalDivider(
            color = MaterialTheme.dsColorsV2.borderPrimary
        )
        ShimmerView(
            Modifier.fillMaxWidth().height(104.dp),
            radius = Radius.XL_2
        )
    }

    internal val blocksPlaceholder: @Composable DurablifeCardDefaults.() -> Unit = {
        ShimmerView(
            Modifier.size(152.dp, 24.dp),
            radius = Radius.XS
        )
        for (i in 1 until 4) {
            // The range 1 until 4 yields 1, 2 and 3, so three 104 dp blocks follow the 152 dp
            // title bar.
            ShimmerView(
                Modifier.fillMaxWidth().height(104.dp),
                radius = Radius.XL_2
            )
        }
    }

    internal val loadingPane: @Composable () -> Unit = {
        DeviceDetailLoadingPane()
    }

    /**
     * No colour is passed, so the Surface uses its default colour.
     */
    internal val loadingPanePreview: @Composable () -> Unit = {
        Surface(
            content = loadingPane
        )
    }
}
