package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDashboardCardHelpKt {
    /**
     * The trailing lambda is an empty callback, so nothing it triggers is handled.
     */
    internal val `lambda$1773318025`: @Composable () -> kotlin.Unit = { DashboardCardHelp {} }
}
