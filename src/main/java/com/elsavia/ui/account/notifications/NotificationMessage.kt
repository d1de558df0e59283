/*
 * Pairs a Batch inbox notification with its display date, new flag, optional deeplink and mutable
 * selection.
 */
package com.elsavia.ui.account.notifications

import com.batch.android.BatchInboxNotificationContent

data class NotificationMessage(
    val notification: BatchInboxNotificationContent,
    val displayDate: String,
    val isNew: Boolean,
    val deeplink: String?,
    var isSelected: Boolean = false,
)
