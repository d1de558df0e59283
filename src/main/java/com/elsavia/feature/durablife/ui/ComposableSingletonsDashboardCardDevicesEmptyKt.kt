/*
 * Holds one stored composable lambda that draws the devices-empty card without arguments.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDashboardCardDevicesEmptyKt {
    internal val devicesEmptyCard: @Composable () -> kotlin.Unit =
        { DashboardCardDevicesEmpty() }
}
