/*
 * Stores a composable lambda that calls DashboardCardFAQ with two do-nothing callbacks.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDashboardCardFAQKt {
    internal val faqCard: @Composable () -> kotlin.Unit = { DashboardCardFAQ({}, { _, _ -> }) }
}
