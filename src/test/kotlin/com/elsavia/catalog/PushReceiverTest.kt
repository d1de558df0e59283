package com.elsavia.catalog

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elsavia.catalog.ui.chat.ChatRestoreActivity
import com.elsavia.data.AndroidKeyStoreStandIn
import com.elsavia.data.AppGraph
import com.elsavia.data.R
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// SDK 34: a sandbox of its own, as the chat SDK keeps the first application and backend it is
// initiated with in static state, which ChatManagerTest (SDK 35) sets up itself.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [34])
class PushReceiverTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun aChatPushShowsTheChatNotificationThatReopensTheChatAndKeepsItsCampaign() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AndroidKeyStoreStandIn.install()
        // as BLGApplication.onCreate does
        graph.koin.get<ChatManager>().init(app, Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/evenement/infos-legales")), ChatRestoreActivity.intent(app))

        val receiver = Robolectric.buildService(PushReceiver::class.java).create().get()
        receiver.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("route", "quavitro-conversation-sdk/chat")
                .addData("at_medium", "notification")
                .addData("at_campaign", "chat-reply")
                .build()
        )
        shadowOf(Looper.getMainLooper()).idle()

        val notifs = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(notifs).getNotification(ChatManager.NOTIF_ID)
        assertEquals(app.getString(R.string.chat_notif_title), shadowOf(shown).contentTitle)
        assertEquals(app.getString(R.string.chat_notif_content), shadowOf(shown).contentText)
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(ChatRestoreActivity::class.java.name, tap.component?.className)
        assertTrue(graph.koin.get<UserTrackingRepo>().hasNotificationInfo())
    }
}
