package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDashboardCardDevicesNoEligibleDeviceKt {
    /**
     * Captures nothing, so one shared instance serves every use.
     */
    internal val `lambda$826568073`: @Composable () -> kotlin.Unit =
        { DashboardCardDevicesNoEligibleDevice() }
}
