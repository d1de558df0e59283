/*
 * Keeps one shared lazy-list item lambda that emits a Spacer of Spacing.XL on both sides, so lists
 * reuse one gap item.
 */
package com.elsavia.ui.account.marketplace.chat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import fr.elsavia.designsystem.size.Spacing

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object MkpChatFragmentComposableSingletons {
    val spacerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.size(Spacing.XL)) }
}
