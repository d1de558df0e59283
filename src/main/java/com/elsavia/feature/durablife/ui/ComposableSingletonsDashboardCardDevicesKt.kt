/*
 * Holds four stored composable lambdas that call DashboardCardDevices with fixed inputs and
 * do-nothing callbacks. The lambdas differ only in the device list and the two boolean flags.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDevicesUi
import kotlinx.collections.immutable.persistentListOf

internal object ComposableSingletonsDashboardCardDevicesKt {
    /**
     * Only this variant passes a non-empty list, which mockDurablifeDevicesUi builds.
     */
    internal val devicesCard: @Composable () -> kotlin.Unit = {
        DashboardCardDevices(
            devices = mockDurablifeDevicesUi(),
            mayHasMoreItems = true,
            displayShowAllDevices = true,
            onDeviceClick = { _, _, _ -> },
            onEligibleProductHelpClick = {},
            onShowAllDevicesClick = { _ -> },
        )
    }
    /**
     * Differs from nullDevicesCard only in passing an empty list instead of null.
     */
    internal val emptyDevicesCard: @Composable () -> kotlin.Unit = {
        DashboardCardDevices(
            devices = persistentListOf(),
            mayHasMoreItems = true,
            displayShowAllDevices = true,
            onDeviceClick = { _, _, _ -> },
            onEligibleProductHelpClick = {},
            onShowAllDevicesClick = { _ -> },
        )
    }
    /**
     * Uses the same empty list as emptyDevicesCard, but sets mayHasMoreItems and
     * displayShowAllDevices to false.
     */
    internal val emptyDevicesCardFlagsOff: @Composable () -> kotlin.Unit = {
        DashboardCardDevices(
            devices = persistentListOf(),
            mayHasMoreItems = false,
            displayShowAllDevices = false,
            onDeviceClick = { _, _, _ -> },
            onEligibleProductHelpClick = {},
            onShowAllDevicesClick = { _ -> },
        )
    }
    /**
     * Passes null for devices, so that parameter must be declared nullable.
     */
    internal val nullDevicesCard: @Composable () -> kotlin.Unit = {
        DashboardCardDevices(
            devices = null,
            mayHasMoreItems = true,
            displayShowAllDevices = true,
            onDeviceClick = { _, _, _ -> },
            onEligibleProductHelpClick = {},
            onShowAllDevicesClick = { _ -> },
        )
    }
}
