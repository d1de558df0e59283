/*
 * Keeps composable lambdas that draw DevicesLoading, either on its own or on a Surface filled with
 * the design system's tertiary background colour.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import fr.elsavia.designsystem.theme.dsColorsV2

internal object ComposableSingletonsDevicesLoadingKt {

    @JvmField
    val devicesLoadingContent: @Composable () -> Unit = {
        DevicesLoading()
    }

    /**
     * The Surface reuses devicesLoadingContent, so any change to that lambda also shows up here.
     */
    @JvmField
    val devicesLoadingSurfacePreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.dsColorsV2.backgroundTertiary,
            content = devicesLoadingContent
        )
    }
}
