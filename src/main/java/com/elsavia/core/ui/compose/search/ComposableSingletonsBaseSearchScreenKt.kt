/*
 * Holds three composable lambdas that show localized text: two button labels with a RowScope
 * receiver and one message. Being fields of a single object, each lambda is created once and
 * reused by every caller.
 */
package com.elsavia.core.ui.compose.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.elsavia.core.R

internal object ComposableSingletonsBaseSearchScreenKt {
  /**
   * The RowScope receiver matches the content slot of a Material3 button.
   */
  val clearHistoryButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.search_history_clear))
  }

  val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.cancel))
  }

  val clearHistoryMessage: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.search_history_clear_message))
  }
}
