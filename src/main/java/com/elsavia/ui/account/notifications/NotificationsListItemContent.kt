/*
 * Renders the notification row at an index and, while more pages exist, asks the view model for
 * the next page once the row nears the end.
 */
package com.elsavia.ui.account.notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

internal class NotificationsListItemContent(
  private val items: List<NotificationMessage>,
  private val hasMoreContent: Boolean,
  private val buffer: Int,
  private val lastIndex: Int,
  private val viewModel: NotificationsViewModel,
  private val isSelectMode: Boolean,
) {

  @Composable
  fun LazyItemScope.Content(index: Int) {
    val message = items[index]
    if (hasMoreContent) {
      // With buffer 5 and lastIndex 19, rows from index 14 onward qualify.
      if (index + buffer >= lastIndex) {
        val onFetchNextPage = remember(viewModel) { { viewModel.fetchNextPage() } }
        // SideEffect runs after each successful composition of a qualifying row, so fetchNextPage
        // can be called more than once.
        SideEffect(onFetchNextPage)
      }
    }
    NotificationMessage(
      isSelectMode = isSelectMode,
      viewModel = viewModel,
      item = message,
    )
  }
}
