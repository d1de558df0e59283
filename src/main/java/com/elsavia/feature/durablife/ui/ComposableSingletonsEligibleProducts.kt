/*
 * Holds one composable lambda that renders EligibleProducts with a trailing callback that does
 * nothing.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable

public object ComposableSingletonsEligibleProductsKt {
    internal val eligibleProducts: @Composable (() -> Unit) =
        @Composable
        { EligibleProducts {} }
}
