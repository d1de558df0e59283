/*
 * Stores placeholder text slots and one lambda that passes them into DurablifeListItem, so the
 * item can be drawn with its leading, trailing and main areas filled.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDurablifeListItem {
    /**
     * The RowScope receiver matches the slot type that DurablifeListItem accepts for its leading
     * and trailing content.
     */
    val leadingContent:  @Composable RowScope.() -> Unit = {
        Text(
            text = "Leading Content"
        )
    }

    val trailingContent:  @Composable RowScope.() -> Unit = {
        Text(
            text = "Trailing Content"
        )
    }

    val contentLambda:  @Composable () -> Unit = {
        Text(
            text = "Content"
        )
    }

    val preview: @Composable () -> Unit = {
        DurablifeListItem(
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            content = contentLambda
        )
    }
}
