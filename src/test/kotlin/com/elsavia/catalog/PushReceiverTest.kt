package com.elsavia.catalog

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elsavia.catalog.ui.chat.ChatRestoreActivity
import com.elsavia.data.AndroidKeyStoreStandIn
import com.elsavia.data.R
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The application starts as the manifest names it (BLGApplication hands ChatManager its chat intent). */
@RunWith(RobolectricTestRunner::class)
class PushReceiverTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopApplication() {
        stopKoin()
    }

    @Test
    fun aChatPushShowsTheChatNotificationThatReopensTheChatAndKeepsItsCampaign() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        // create() runs the service's onCreate before the message is handed to it.
        val receiver = Robolectric.buildService(PushReceiver::class.java).create().get()
        receiver.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("route", "quavitro-conversation-sdk/chat")
                .addData("at_medium", "notification")
                .addData("at_campaign", "chat-reply")
                .build()
        )
        // Runs what the receiver posted to the main looper, so the notification exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val notifs = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(notifs).getNotification(ChatManager.NOTIF_ID)
        assertEquals(app.getString(R.string.chat_notif_title), shadowOf(shown).contentTitle)
        assertEquals(app.getString(R.string.chat_notif_content), shadowOf(shown).contentText)
        // savedIntent is the Intent that the PendingIntent wraps, read without firing it.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(ChatRestoreActivity::class.java.name, tap.component?.className)
        assertTrue(GlobalContext.get().get<UserTrackingRepo>().hasNotificationInfo())
    }
}
