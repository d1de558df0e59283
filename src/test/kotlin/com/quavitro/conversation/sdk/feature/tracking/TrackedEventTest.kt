package com.quavitro.conversation.sdk.feature.tracking

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elsavia.data.AndroidKeyStoreStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.targeting.TargetingRule
import com.sun.net.httpserver.HttpServer
import elsavia.backend.Backend
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The events that the live-chat SDK tracks, as its tracking endpoint receives them. The SDK runs
 * against the backend stand-in; its tracking API is pointed at a local server that keeps the events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackedEventTest {
    private val events = CopyOnWriteArrayList<JsonObject>()
    private val tracking = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            events += JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        start()
    }

    @After
    fun close() = tracking.stop(0)

    @Test
    fun aRuleEventCarriesTheRuleActiveWhenItIsTracked() {
        activate(AuthenticationOption.Anonymous)
        // The stand-in's rule 7 is unavailable, and rule 1 takes no video: both polls are misses.
        val unavailable = TargetingRule(UUID.fromString("00000000-0000-4000-8000-000000000007"))
        val noVideo = TargetingRule(UUID.fromString("00000000-0000-4000-8000-000000000001"), ConversationChannel.VIDEO)
        QuaviTroSDK.targetingController.activateTargetingRule(unavailable)
        waitFor { tracked("engagement.rule.displayMissed").getOrNull(0) }
        QuaviTroSDK.targetingController.activateTargetingRule(noVideo)
        val second = waitFor { tracked("engagement.rule.displayMissed").getOrNull(1) }
        QuaviTroSDK.targetingController.deactivateTargetingRule()
        assertEquals(noVideo.id, second["engagementRuleId"]?.asString)
    }

    @Test
    fun aChatboxEventCarriesTheConversationOngoingWhenItIsTracked() {
        activate(AuthenticationOption.Anonymous)
        val conversations = QuaviTroSDK.conversationControllerImpl
        conversations.setOngoingConversation(OngoingConversation(ConversationChannel.CHAT, "conversation-1"))
        conversations.onRoutingOperatorNotFound()
        waitFor { tracked("conversations.chatbox.conversationRefused").getOrNull(0) }
        conversations.setOngoingConversation(OngoingConversation(ConversationChannel.CHAT, "conversation-2"))
        conversations.onRoutingOperatorNotFound()
        val second = waitFor { tracked("conversations.chatbox.conversationRefused").getOrNull(1) }
        conversations.setOngoingConversation(null)
        assertEquals("conversation-2", second["conversationId"]?.asString)
    }

    @Test
    fun aSessionStartedAfterALogoutCarriesTheNewOption() {
        activate(AuthenticationOption.Anonymous)
        QuaviTroSDK.logout()
        activate(AuthenticationOption.Simple("customer-42"))
        // The new session's visitor, whom the stand-in gives a new VUID
        val vuid = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, "")
        val started = waitFor {
            tracked("engagement.visitor.authentication.authenticated.session.started")
                .firstOrNull { it["sourceVisitorId"]?.asString == vuid }
        }
        assertEquals("simple", started["authenticationType"]?.asString)
    }

    /** The properties of the events tracked under [name], in the order they came. */
    private fun tracked(name: String): List<JsonObject> =
        events.filter { it["event"].asString == name }.map { it["properties"].asJsonObject }

    /** Starts the SDK on the stand-in once in this process, and activates it with [option]; an anonymous case takes any session already on. */
    private fun activate(option: AuthenticationOption) {
        // Set before anything touches the SDK, which reads where its services are when it is first loaded.
        if (System.getProperty("elsavia.backend") == null) {
            AndroidKeyStoreStandIn.install()
            System.setProperty("elsavia.backend", Backend.start(0).url())
            QuaviTroSDK.initiate(ApplicationProvider.getApplicationContext())
        }
        QuaviTroSDK.trackingApi.setEnvironment(QuaviTroSDK.environment.let {
            Environment(it.url, "http://127.0.0.1:${tracking.address.port}/", it.getBaseUrl(), it.projectIdPrefix,
                it.xmppHost(), it.xmppPort(), it.conferenceDomain)
        })
        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED && option is AuthenticationOption.Anonymous) return
        QuaviTroSDK.activate(1, option, GDPROption.Disabled)
        waitFor { QuaviTroSDK.activationStatus.takeIf { it == QuaviTroSDK.ActivationStatus.ACTIVATED } }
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
