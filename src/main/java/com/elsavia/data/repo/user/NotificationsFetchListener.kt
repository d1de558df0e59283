package com.elsavia.data.repo.user

import com.batch.android.BatchInboxFetcher
import com.batch.android.BatchInboxNotificationContent

import timber.log.Timber

/**
 * Turns the Batch inbox listener into one lambda that gets each page and whether another page
 * follows.
 */
class NotificationsFetchListener(private val onNotifications: (notifications: List<BatchInboxNotificationContent>, hasNext: Boolean) -> Unit) :
    BatchInboxFetcher.OnNewNotificationsFetchedListener {

    /**
     * Called once the Notifications have been fetched successfully
     * @param results List<BatchInboxNotificationContent> List of received notifications
     * @param hasNew Boolean not used here
     * @param endReached Boolean true if this is the last page; the callback receives its negation
     * as "has next page".
     */
    override fun onFetchSuccess(
        results: MutableList<BatchInboxNotificationContent>,
        hasNew: Boolean,
        endReached: Boolean
    ) {
        onNotifications(results, !endReached)
    }

    /**
     * Called once the Notifications have failed while fetching
     * @param error String error message explaining the reason of failing
     */
    override fun onFetchFailure(error: String) {
        // A failure is only logged, and onNotifications is not called for this fetch.
        Timber.w("Error while fetching notifications : $error")
    }
}
