/*
 * Reusable LazyItemScope content that emits a square Spacer of Spacing.XL_2, giving a fixed gap
 * wherever it is placed as a list item.
 */
package com.elsavia.ui.article.productsheet.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fr.elsavia.designsystem.size.Spacing

internal val spacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(Spacing.XL_2))
}
