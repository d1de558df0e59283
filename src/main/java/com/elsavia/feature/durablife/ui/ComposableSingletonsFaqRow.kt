/*
 * Holds one composable lambda that draws a sample FaqRow whose trailing callback does nothing.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable

public object ComposableSingletonsFaqRowKt {
    internal val questionRow: @Composable (() -> Unit) =
        @Composable
        { FaqRow("Question 1") {} }
}
