/*
 * Holds one shared composable lambda, reused as a lazy list item that adds an extra-large spacer.
 */
package com.elsavia.ui.account.wishlist.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fr.elsavia.designsystem.size.Spacing

object ComposableSingletons {
    object InspirationViewKt {
        /**
         * The spacer is Spacing.XL in both width and height, so it adds the same gap either way.
         */
        internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.size(Spacing.XL))
        }
    }
}
