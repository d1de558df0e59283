/*
 * Holds the notifications screen state as one immutable value whose defaults mean loading, no
 * messages, selection off, both dialogs hidden and no further pages.
 */
package com.elsavia.ui.account.notifications

import com.elsavia.core.models.ApiState

data class NotificationsUiState(
  val apiState: ApiState = ApiState.LOADING,
  val messageList: List<NotificationMessage> = emptyList(),
  val selectMode: Boolean = false,
  val notificationsEnabled: Boolean = false,
  val showConfirmDialog: Boolean = false,
  val showNotificationOptions: Boolean = false,
  val hasMoreContent: Boolean = false,
)
