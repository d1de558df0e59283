/*
 * Shows CheckedListItem with a fixed French label wrapped in a plain AnnotatedString without style
 * spans. The preview lambda places that item in a Surface with default parameters.
 */
@file:Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")

package com.elsavia.feature.durablife.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

internal object ComposableSingletonsCheckedListItemKt {

    internal val unlimitedRepairItem: @Composable () -> Unit = {
        CheckedListItem(text = AnnotatedString(text = "Réparation en illimité"))
    }

    internal val unlimitedRepairItemPreview: @Composable () -> Unit = {
        Surface(content = unlimitedRepairItem)
    }
}
