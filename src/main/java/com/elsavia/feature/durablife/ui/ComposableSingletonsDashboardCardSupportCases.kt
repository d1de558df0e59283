/*
 * Keeps two composable preview lambdas that render DashboardCardSupportCases with empty callbacks,
 * one with null data and one with mock data from mockDurablifeSupportCasesUi.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeSupportCasesUi

internal object ComposableSingletonsDashboardCardSupportCasesKt {

    @JvmStatic
    val supportCasesPreviewEmpty: @Composable () -> Unit = {
        DashboardCardSupportCases(null, {}, {})
    }

    @JvmStatic
    val supportCasesPreviewWithItems: @Composable () -> Unit = {
        DashboardCardSupportCases(mockDurablifeSupportCasesUi(), {}, {})
    }
}
