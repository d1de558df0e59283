/*
 * Runs a notification centre screen on top of the Batch inbox SDK, keeping all screen state in one
 * StateFlow of NotificationsUiState that each method replaces with an updated copy. On creation it
 * tracks a screen view that depends on whether system notifications are allowed, then loads what
 * the shared fetcher already holds; fetchNextPage appends later pages. Incoming items are filtered
 * for expiry and turned into NotificationMessage entries with a relative-age label. Read, select
 * and delete actions are reported to the fetcher and applied to the local list, matching entries
 * by equality.
 */
package com.elsavia.ui.account.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import com.batch.android.BatchInboxFetcher
import com.batch.android.BatchInboxNotificationContent
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.utils.isExpired
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page.Notifications
import com.elsavia.data.tracking.Page.NotificationsOptOut
import com.elsavia.data.usecase.SetCurrentPageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class NotificationsViewModel : ViewModel(), KoinComponent {

    /**
     * Used for resources, the system notification check and starting the settings activity.
     */
    private val context: Context by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val userRepo: UserRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()

    private val _uiState = MutableStateFlow(NotificationsUiState())
    val uiState: StateFlow<NotificationsUiState> = _uiState

    /**
     * Assigned in init before any use, so every later fetcher call relies on init having run.
     */
    private lateinit var batchFetcher: BatchInboxFetcher
    /**
     * Guards fetchNextPage against overlapping requests; it is set before each request and cleared
     * in both callbacks.
     */
    var isLoadingMoreContent = false

    init {
        // Read only once here; checkNotificationsEnabled refreshes the flag later, for example
        // when the screen returns from system settings.
        val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (!areNotificationsEnabled) {
            trackingRepo.trackScreenView(NotificationsOptOut())
        } else {
            trackingRepo.trackScreenView(page = Notifications())
        }

        trackingRepo.trackCSQScreen(screenCategory = "Espace client", screenName = "Centre de notification")
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.IDLE,
            notificationsEnabled = areNotificationsEnabled
        )

        // Must be assigned before the fetchNotifications call below, which is given this same
        // fetcher.
        batchFetcher = userRepo.batchFetcher

        // Let's fill the list with what the SDK already has
        userRepo.fetchNotifications(batchFetcher) { notifications, hasMoreContent ->
            handleNotifications(notifications, hasMoreContent)
        }

        setCurrentPageUseCase(page = Notifications())
    }

    /**
     * Fetches the next page of notifications from Batch, unless a page is already loading
     */
    fun fetchNextPage() {
        if (isLoadingMoreContent) return

        isLoadingMoreContent = true
        batchFetcher.fetchNextPage(object : BatchInboxFetcher.OnNextPageFetchedListener {
            override fun onFetchSuccess(notifications: List<BatchInboxNotificationContent>, endReached: Boolean) {
                // The SDK reports endReached, so it is inverted to the hasMoreContent flag the UI
                // state stores.
                handleNotifications(notifications, !endReached)
                isLoadingMoreContent = false
            }

            override fun onFetchFailure(error: String) {
                Timber.w("Error while fetching notifications next page : $error")
                // On failure the list and hasMoreContent stay as they were, so a later
                // fetchNextPage call can retry the same page.
                isLoadingMoreContent = false
            }
        })
    }

    /**
     * Handles notifications received from Batch.
     * Converts the non-expired ones to our own NotificationMessage objects and adds them to the existing list.
     */
    private fun handleNotifications(notifications: List<BatchInboxNotificationContent>, hasMoreContent: Boolean) {
        // Expired items are dropped; the others keep their SDK unread state and deeplink, and get
        // an age label computed at this moment.
        val newNotifications = notifications.mapNotNull { notification ->
            if (notification.isExpired()) {
                null
            } else {
                NotificationMessage(
                    notification,
                    getDisplayableDate(notification.date.time),
                    notification.isUnread,
                    notification.pushPayload.deeplink,
                    false
                )
            }
        }

        // Add new notifications to the existing list
        _uiState.value = _uiState.value.copy(
            messageList = _uiState.value.messageList.toMutableList().apply {
                // New items go after the existing ones in fetch order, with no check for entries
                // already in the list.
                addAll(newNotifications)
            },
            hasMoreContent = hasMoreContent
        )
    }

    /**
     * Updates the screen based on the notification settings of the user.
     */
    fun checkNotificationsEnabled() {
        // TODO: we could use a Flow with a PushNotificationService emitting the device's push state when changed here
        _uiState.value = _uiState.value.copy(
            notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        )
    }

    /**
     * Minutes and hours round up by adding one, days round down. For example, 0 ms gives 1 minute,
     * 90 minutes (5,400,000 ms) gives 5,400,000 / 3,600,000 + 1 = 2 hours, and 30 hours
     * (108,000,000 ms) gives 108,000,000 / 86,400,000 = 1 day.
     */
    private fun getDisplayableDate(time: Long): String {
        val now = System.currentTimeMillis()
        val difference = now - time

        return when {
            // Less than an hour : "X minutes"
            difference < 60 * 60 * 1000 -> context.resources.getQuantityString(R.plurals.notif_center_date_minutes, (difference / (60 * 1000)).toInt() + 1, (difference / (60 * 1000)).toInt() + 1)
            // Less than a day : "X hours"
            difference < 24 * 60 * 60 * 1000 -> context.resources.getQuantityString(R.plurals.notif_center_date_hours, (difference / (60 * 60 * 1000)).toInt() + 1, (difference / (60 * 60 * 1000)).toInt() + 1)
            // More than a day : X days
            else -> context.resources.getQuantityString(R.plurals.notif_center_date_days, (difference / (24 * 60 * 60 * 1000)).toInt(), (difference / (24 * 60 * 60 * 1000)).toInt())
        }
    }

    /**
     * Tracks the click, marks the item read on the SDK and locally, then navigates if the item
     * carries a deeplink.
     */
    fun openContent(message: NotificationMessage) {
        trackingRepo.apply {
            val notificationsPage = Notifications()
            trackClickNavigation(
                source = notificationsPage,
                label = "click_on_notif",
                clickName = message.notification.title,
                category = notificationsPage.name,
                action = notificationsPage.cat1)
        }

        batchFetcher.markAsRead(message.notification)
        // Updates the UI
        _uiState.value = _uiState.value.copy(
            messageList = _uiState.value.messageList.map {
                // Rebuilding the list gives the state a new value, so StateFlow collectors see the
                // change.
                if (it == message) it.copy(isNew = false) else it
            }
        )

        // Without a deeplink the item is still marked read, but no screen is opened.
        message.deeplink?.run {
            trackingRepo.trackCSQScreen(
                screenCategory = "Espace client",
                screenName = "Centre de notification : clic sur une notif = ouverture d'une page"
            )
            deepLinkManager.open(Uri.parse(this))
        }
    }

    fun markAsReadNotification(message: NotificationMessage) {
        batchFetcher.markAsRead(message.notification)
        _uiState.value = _uiState.value.copy(
            messageList = _uiState.value.messageList.map {
                if (it == message) it.copy(isNew = false) else it
            }
        )
    }

    /**
     * Iterates over the list captured at the start; each call replaces the whole state, so n
     * messages cause n markAsRead calls and n list rebuilds.
     */
    fun markAllAsReadNotification() {
        _uiState.value.messageList.forEach { message ->
            markAsReadNotification(message)
        }
    }

    /**
     * Turning the mode off leaves every isSelected flag as it was. Turning it on clears all other
     * selections, and with a null initialMessage nothing is selected.
     */
    fun changeSelectMode(isActive: Boolean, initialMessage: NotificationMessage? = null) {
        _uiState.value = _uiState.value.copy(
            selectMode = isActive
        )

        if (isActive) {
            // If the select mode is activated, we automatically select the message that triggered it
            _uiState.value = _uiState.value.copy(
                messageList = _uiState.value.messageList.map {
                    it.copy(isSelected = it == initialMessage)
                }
            )
        }
    }

    fun isSelectModeActive(): Boolean {
        return _uiState.value.selectMode
    }

    fun updateMessageSelection(message: NotificationMessage, isSelected: Boolean) {
        _uiState.value = _uiState.value.copy(
            messageList = _uiState.value.messageList.map {
                if (it == message) it.copy(isSelected = isSelected) else it
            }
        )
    }

    fun deleteSelectedMessages() {
        // Captured before removal so the same entries are both reported to the SDK and removed
        // locally.
        val selectedMessages = _uiState.value.messageList.filter { it.isSelected }
        selectedMessages.forEach {
            batchFetcher.markAsDeleted(it.notification)
        }

        _uiState.value = _uiState.value.copy(
            messageList = _uiState.value.messageList.toMutableList().apply {
                // removeAll matches by equality, so any entry equal to a selected one is also
                // removed.
                removeAll(selectedMessages)
            }
        )
    }

    fun deleteMessageBySwipe(message: NotificationMessage) {
        batchFetcher.markAsDeleted(message.notification)

        _uiState.value = _uiState.value.copy(
            messageList = _uiState.value.messageList.toMutableList().apply {
                // remove drops only the first equal entry.
                remove(message)
            }
        )
    }

    /**
     * Only loaded messages are reported as deleted; pages not yet fetched are untouched and
     * hasMoreContent keeps its value.
     */
    fun deleteAllMessages() {
        _uiState.value.messageList.forEach {
            batchFetcher.markAsDeleted(it.notification)
        }
        _uiState.value = _uiState.value.copy(
            messageList = emptyList()
        )
    }

    /**
     * isFromDisconnected selects the opt-out page tracking event; otherwise a click on the
     * notifications page is tracked.
     */
    fun openNotificationSettings(isFromDisconnected: Boolean = false) {
        if (isFromDisconnected) {
            trackingRepo.trackClickNavigation(
                source = NotificationsOptOut(),
                clickName = "accepter_les_notifications"
            )
        } else {
            trackingRepo.apply {
                val notificationsPage = Notifications()
                trackClickNavigation(
                    source = notificationsPage,
                    clickName = "activer-notifications",
                    action = notificationsPage.name,
                    category = notificationsPage.cat1
                )
            }
        }

        val intent = Intent()
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the call stays valid whatever Context is injected.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // These strings are the values of Settings.ACTION_APP_NOTIFICATION_SETTINGS and
        // Settings.EXTRA_APP_PACKAGE, which open the system notification page for this app.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        context.startActivity(intent)
    }

    /**
     * Calling it with no argument shows the dialog; passing false hides it.
     */
    fun showConfirmDialog(show: Boolean = true) {
        _uiState.value = _uiState.value.copy(
            showConfirmDialog = show
        )
    }

    fun changeBottomSheetOptionsVisibility(show: Boolean) {
        _uiState.value = _uiState.value.copy(
            showNotificationOptions = show
        )
    }
}
