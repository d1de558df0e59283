/*
 * Stores a composable lambda that calls DashboardCardHelp with a do-nothing trailing callback.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDashboardCardHelpKt {
    internal val helpCard: @Composable () -> kotlin.Unit = { DashboardCardHelp {} }
}
