package com.quavitro.conversation.sdk.feature.transaction

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elsavia.data.AndroidKeyStoreStandIn
import com.google.gson.JsonParser
import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.type.Currency
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The concluded purchases that the live-chat SDK registers, as its GraphQL endpoint receives them:
 * a local server that counts each transaction id and answers as the service does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionControllerTest {
    /**
     * Request count per transaction id. It is a concurrent map because the server's thread writes
     * it while the test thread reads it.
     */
    private val received = ConcurrentHashMap<String, AtomicInteger>()
    /** Open once both purchases are registered; until then the server holds its answers. */
    private val bothRegistered = CountDownLatch(1)
    /**
     * Port 0 lets the system pick a free port, which the test reads back through graphql.address.
     */
    private val graphql = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val id = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
                .getAsJsonObject("variables").getAsJsonObject("input")["externalTransactionId"].asString
            received.getOrPut(id) { AtomicInteger() }.incrementAndGet()
            // The result of await is not checked, so after 30 s without countDown the answer is
            // sent anyway.
            bothRegistered.await(30, TimeUnit.SECONDS)
            // Echoes the received id back inside sdkTransactionConcludedRegister.
            val body = """{"data":{"sdkTransactionConcludedRegister":{"externalTransactionId":"$id"}}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    /** The SDK's activation state, which only its activation sets. */
    private val activationStatus = QuaviTroSDK::class.java.getDeclaredField("activationStatus").apply { isAccessible = true }
    /**
     * Read when the test instance is built, before the test sets ACTIVATED, so close can put the
     * earlier value back.
     */
    private val statusBefore = QuaviTroSDK.activationStatus

    @After
    fun close() {
        // The field is static, so set(null, …) writes it on the class; without this, later tests
        // in the same process would see the SDK as activated.
        activationStatus.set(null, statusBefore)
        graphql.stop(0)
    }

    @Test
    fun twoPurchasesRegisteredTogetherAreEachSentOnce() {
        AndroidKeyStoreStandIn.install()
        PreferencesAccessor.initialize(ApplicationProvider.getApplicationContext())
        val url = "http://127.0.0.1:${graphql.address.port}/"
        // Every URL argument of Environment points at the local server.
        val controller = TransactionControllerImpl(GraphQLApi(Environment(url, url, url, "local", "127.0.0.1", 5222, "conference")))
        // Set directly before any register call, since here no activation runs to set it.
        activationStatus.set(null, QuaviTroSDK.ActivationStatus.ACTIVATED)

        // Two orders concluded one right after the other, the first one still being sent.
        controller.register(Transaction("order-1", Date(), 49.9, Currency.EUR))
        controller.register(Transaction("order-2", Date(), 12.5, Currency.EUR))
        // Opens the server's held answers only after both register calls have returned.
        bothRegistered.countDown()

        waitFor {
            // The default emptySet makes a queue key that was never written count as empty.
            received.keys.containsAll(listOf("order-1", "order-2")) &&
                (PreferencesAccessor.getPreferenceValue(TransactionControllerImpl.TRANSACTION_QUEUE_KEY, emptySet<String>(), true) as Set<*>).isEmpty()
        }
        // Each count must be exactly 1 and no other id may appear. A duplicate send would give 2,
        // and a stray id would add an entry.
        assertEquals(mapOf("order-1" to 1, "order-2" to 1), received.mapValues { it.value.get() })
    }

    /** Turns the main looper until [done] holds (the controller sends from its own threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            // Runs the tasks queued on Robolectric's main looper, which do not run while this
            // thread polls.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // Reached after 30 s of polling every 20 ms.
        throw AssertionError("not done in 30 s")
    }
}
