package com.elsavia.data.managers

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elsavia.data.AndroidKeyStoreStandIn
import com.elsavia.data.AppGraph
import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.repo.user.UserRepo
import com.google.firebase.FirebaseApp
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatManagerTest {
    // ChatManager as catalog/managers/ManagersModule declares it
    private val graph = AppGraph(module {
        single { ChatManager(get<EnvironmentManager>(), get<UserRepo>(), get<PrivacyManager>(), get<Context>()) }
    })

    @After
    fun close() = graph.close()

    @Test
    fun openingTheChatFromTheAppShowsTheChatboxWithTheRuleGreeting() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AndroidKeyStoreStandIn.install()
        FirebaseApp.initializeApp(app)
        RealtimeDB.conf("chat/android/enabled").setValue(true)
        app.getSharedPreferences("privacy", Context.MODE_PRIVATE).edit().putBoolean(PrivacyManager.CHAT, true).commit()

        val chat = graph.koin.get<ChatManager>()
        chat.init(app, Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/evenement/infos-legales")), Intent())
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // as the chatbot's "talk to an advisor" does
        chat.whenEnabled(chat.homeRuleId) { chat.openChatDialog(host) }

        val started = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(ChatboxActivity::class.java.name, started.component?.className)

        val chatbox = Robolectric.buildActivity(ChatboxActivity::class.java, started).setup().get()
        val messages = chatbox.findViewById<RecyclerView>(R.id.quavitro_sdk_chatbox_recycler_view)
        waitFor { messages.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(View.VISIBLE, messages.visibility)
        assertEquals(View.GONE, chatbox.findViewById<View>(R.id.quavitro_sdk_chatbox_error_view).visibility)
        assertTrue(chat.isRuleEnabled(chat.homeRuleId))
    }

    /** Turns the main looper until [value] gives something (the SDK answers from its IO threads). */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing in 30 s")
    }
}
