/*
 * Exercises the live chat end to end, plus two pieces of its conversation UI. The first test
 * builds the app graph, registers the in-memory AndroidKeyStore provider, starts Firebase and sets
 * the chat flag in the realtime database. It accepts all consents in the consent dialog and starts
 * ChatManager. It then drives the chatbot until its hand-over action starts ChatboxActivity, and
 * checks that the message list shows. When the XMPP environment variable is set, it also sends a
 * message and waits for the room's echo. The other tests check day grouping and the retry tap on a
 * failed message.
 */
package com.elsavia.data.managers

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elsavia.data.AndroidKeyStoreStandIn
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.chatbotRepo.ChatbotQuaviTroContent
import com.elsavia.ui.chatbot.ChatbotViewModel
import com.elsavia.ui.chatbot.openQuaviTroAction
import com.prividex.consentmax.view_model.ConsentMaxViewModel
import com.elsavia.data.db.RealtimeDB
import com.google.firebase.FirebaseApp
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.conversation.SdkMessage
import com.quavitro.conversation.ui.adapters.MessageRecyclerViewAdapter
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageConfiguration
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import com.quavitro.conversation.ui.models.Sender
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.models.SenderAvatar
import com.quavitro.conversation.ui.viewholders.MessageListeners
import com.quavitro.conversation.ui.views.ComposeView
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatManagerTest {
    // ChatManager from the app's catalog/managers/ManagersModule, which AppGraph loads
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theAssistantsHandOverOpensTheChatboxAndAMessageReachesTheConversationRoom() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registers the provider with no keys before anything in the chat start-up asks the
        // keystore for one.
        AndroidKeyStoreStandIn.install()
        FirebaseApp.initializeApp(app)
        // The flag is written before ChatManager.init runs below.
        RealtimeDB.conf("chat/android/enabled").setValue(true)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The new user accepts all in the consent dialog, the live chat among them.
        val privacy = graph.koin.get<PrivacyManager>()
        // displayPrivacy is called only once the consent SDK reports that it is ready.
        awaitMain { privacy.waitForSdkReady() }
        privacy.displayPrivacy(host, true)
        // The dialog is a fragment added under the tag "consentMaxDialog"; waitFor polls until
        // that fragment is attached.
        val dialog = waitFor { host.supportFragmentManager.findFragmentByTag("consentMaxDialog") }
        // acceptAll() is called on the dialog's own view model rather than by tapping a button.
        // The next line waits for PrivacyManager to see the chat as accepted: takeIf turns false
        // into null, so polling goes on.
        ViewModelProvider(dialog)[ConsentMaxViewModel::class.java].acceptAll()
        waitFor { privacy.isChatAccepted.takeIf { it } }

        val chat = graph.koin.get<ChatManager>()
        chat.init(app, Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/evenement/infos-legales")), Intent())
        // The AI assistant, asked for an advisor, hands over to the live chat: its answer's button opens the chatbox.
        val chatbot = ChatbotViewModel()
        chatbot.init(null, ChatbotCurrentPageType.HOME_PAGE)
        chatbot.startAndLoadChatbot()
        // A thread id in the state means the chatbot session has started; only then is the message
        // sent.
        awaitMain { chatbot.uiState.first { it.chatbotThreadId != null } }
        chatbot.onSendMessage("Je veux parler à un conseiller")
        // Waits until no reply is pending, then casts the last message's content to the hand-over
        // type; any other last message fails the cast.
        val handOver = awaitMain { chatbot.uiState.first { !it.isWaitingForReply } }.chatbotMessages.last().content as ChatbotQuaviTroContent
        // openQuaviTroAction returns the button's action, and the trailing call runs it at once.
        openQuaviTroAction(chatbot, handOver, host)()

        // nextStartedActivity stays null until something is started, so waitFor polls until the
        // chatbox intent appears.
        val started = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(ChatboxActivity::class.java.name, started.component?.className)

        // The chatbox is built from the captured intent, so it gets whatever extras the hand-over
        // put there.
        val chatbox = Robolectric.buildActivity(ChatboxActivity::class.java, started).setup().get()
        val messages = chatbox.findViewById<RecyclerView>(R.id.quavitro_sdk_chatbox_recycler_view)
        // The list fills asynchronously. A count of 0 maps to null, so waiting goes on until at
        // least one item is shown.
        waitFor { messages.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(View.VISIBLE, messages.visibility)
        assertEquals(View.GONE, chatbox.findViewById<View>(R.id.quavitro_sdk_chatbox_error_view).visibility)
        assertTrue(chat.isRuleEnabled(chat.homeRuleId))

        // With the XMPP server of stubs/xmpp/start.sh up, the visitor accepts the GDPR question and
        // writes: the conversation is created, the visitor logs in with its session token, joins
        // the conversation's room and the room echoes the message back.
        System.getenv("ELSAVIA_XMPP_DIR") ?: return
        val accept = chatbox.getString(R.string.quavitro_conversation_gdpr_positive_answer)
        // The GDPR answer is found by its localized text anywhere in the list's view tree, then
        // tapped.
        waitFor { messages.findText(accept) }.performClick()
        val question = "Bonjour, une question sur un lave-linge"
        chatbox.findViewById<ComposeView>(R.id.quavitro_sdk_chatbox_composeview).setText(question)
        chatbox.findViewById<View>(R.id.quavitro_send_button).performClick()
        // Passes only when exactly one visitor text message has this content and has reached
        // RECEIVED. singleOrNull gives null for zero matches or for several, so waiting goes on.
        waitFor {
            QuaviTroSDK.conversationControllerImpl.conversationList.messages().filterIsInstance<SdkMessage.Visitor.Text>()
                .singleOrNull { it.content == question && it.state == MessageState.RECEIVED }
        }
        assertTrue(chat.hasOngoingConversation())
    }

    @Test
    fun aMessageSentTheNextMorningOpensANewDayInTheChat() {
        val visitor = Sender("visitor", "Visiteur", SenderAvatar.NoAvatar, SenderAlignment.RIGHT)
        // Each message uses its date string as its id, and its time is parsed from that same
        // string in the default time zone.
        fun sentAt(date: String) = Message(date, null, SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(date)!!,
            MessageKind.Text("Bonjour"), MessageState.RECEIVED, visitor)
        val evening = sentAt("2026-03-02 18:30:00.900")
        val nextMorning = sentAt("2026-03-03 09:15:00.100")
        // The date row shows above a message that is not on its previous message's day.
        assertFalse(nextMorning.isSameDays(evening))
        assertTrue(sentAt("2026-03-03 11:00:00.000").isSameDays(nextMorning))
    }

    @Test
    fun tappingAFailedMessagesStatusLineAsksToSendItAgain() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tapped = mutableListOf<Message>()
        // The chatbox's listener retries a failed message that it is told was tapped.
        val listeners = Proxy.newProxyInstance(MessageListeners::class.java.classLoader, arrayOf(MessageListeners::class.java)) { _, method, args ->
            if (method.name == "onMessageClicked") tapped += args[1] as Message
            null
        } as MessageListeners
        val colors = MessageConfiguration(Color.WHITE, Color.BLACK, null)
        val adapter = MessageRecyclerViewAdapter(mutableListOf(), 1080, listeners, ConversationConfiguration("visitor", null, colors, colors, Color.BLUE))
        val visitor = Sender("visitor", "Visiteur", SenderAvatar.NoAvatar, SenderAlignment.RIGHT)
        val failed = Message("m-1", null, Date(), MessageKind.Text("Bonjour"), MessageState.FAILURE, visitor)
        adapter.setMessages(listOf(failed))
        // The holder is created and bound by hand, with no RecyclerView, using position 0's view
        // type, so the failed message's own layout is the one built.
        val holder = adapter.onCreateViewHolder(FrameLayout(host), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // Tapping the status line of a FAILURE message must hand the listener that same message,
        // exactly once.
        holder.itemView.findViewById<View>(R.id.quavitro_convui_message_state).performClick()
        assertEquals(listOf(failed), tapped)
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals text; it returns
     * the first match, or null when there is none.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> children.firstNotNullOfOrNull { it.findText(text) }
        else -> null
    }

    /** Turns the main looper until [value] gives something (the SDK answers from its IO threads). */
    private fun <T> waitFor(value: () -> T?): T {
        // Polls for up to 30 s. Before each try it idles the main looper so that posted work runs,
        // then sleeps 20 ms between tries. A null result keeps it waiting, and the timeout fails
        // the test.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing in 30 s")
    }
}
