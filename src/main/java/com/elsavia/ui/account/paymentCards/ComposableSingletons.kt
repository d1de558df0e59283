/*
 * Holds two lazy-list item lambdas, each drawing a Spacer of size 0 dp and so taking no space.
 */
package com.elsavia.ui.account.paymentCards

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    object PaymentCardsScreenKt {
        /**
         * Because this is a val inside an object, every use shares one lambda instance rather than
         * building a new one.
         */
        internal val emptySpacerItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.size(0.dp))
        }

        internal val secondEmptySpacerItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.size(0.dp))
        }
    }
}
