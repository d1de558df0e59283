package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable

public object ComposableSingletonsEligibleProductsKt {
    /**
     * Renders the product list with an empty callback, so selecting does nothing.
     */
    internal val `lambda$-2105705119`: @Composable (() -> Unit) =
        @Composable
        { EligibleProducts {} }
}
