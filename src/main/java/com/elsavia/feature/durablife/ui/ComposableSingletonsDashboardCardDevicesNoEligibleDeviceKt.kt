/*
 * Holds one stored composable lambda that draws the no-eligible-device card without arguments.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDashboardCardDevicesNoEligibleDeviceKt {
    internal val noEligibleDeviceCard: @Composable () -> kotlin.Unit =
        { DashboardCardDevicesNoEligibleDevice() }
}
