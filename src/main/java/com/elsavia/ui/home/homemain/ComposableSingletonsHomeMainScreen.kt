/*
 * Supplies one shared lazy-list item that adds an empty square gap, XL_5 wide and tall, to a lazy
 * list.
 */
package com.elsavia.ui.home.homemain

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fr.elsavia.designsystem.size.Spacing

/**
 * Holding the lambda in an object creates it once, so lists that add spacerItem reuse that same
 * instance.
 */
object ComposableSingletonsHomeMainScreen {
	// Lazy list item holding a fixed-size spacer.
	internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
		Spacer(
			modifier = (Modifier).size(
						Spacing.XL_5,
					),
		)
	}
}
