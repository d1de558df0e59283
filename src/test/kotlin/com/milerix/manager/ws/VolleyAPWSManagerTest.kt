/*
 * Replaces the Volley manager's static queue with one whose network records each request and fails
 * it with a timeout, so no request leaves the process. Before each test, the SDK is initialised
 * with a local configuration and the queue is started and installed by reflection. After each
 * test, the queue is stopped and the field cleared. One test checks that a timeout reaches the
 * error listener; the other checks the URL built for a request.
 */
package com.milerix.manager.ws

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.volley.ExecutorDelivery
import com.android.volley.Network
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.TimeoutError
import com.android.volley.toolbox.NoCache
import com.milerix.MileRixManager
import com.milerix.manager.conf.APLocalConfiguration
import com.milerix.manager.ws.wsrequest.APWSRequest
import com.milerix.manager.ws.wsrequest.APWSStringRequest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Requests of the SDK's Volley web service manager, on a network that answers nothing in time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VolleyAPWSManagerTest {

    /**
     * The queue field is static, so it is read and written with a null receiver.
     */
    private val queueField = VolleyAPWSManager::class.java.getDeclaredField("queue").apply { isAccessible = true }
    /**
     * A blocking queue, so the test thread can wait for the request that the network thread
     * records.
     */
    private val sent = LinkedBlockingQueue<Request<*>>()
    private lateinit var queue: RequestQueue

    @Before
    fun startQueue() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MileRixManager.getInstance().initApplication(app, APLocalConfiguration(app, "shop", "app-key", "0123456789abcdef"))
        // Each call times out with no response, as Volley reports it; outcomes are delivered on the network thread.
        queue = RequestQueue(NoCache(), Network { request -> sent.put(request); throw TimeoutError() }, 1, ExecutorDelivery(Executor { it.run() }))
        queue.start()
        queueField.set(null, queue)
    }

    @After
    fun stopQueue() {
        queue.stop()
        // Volley's stopped dispatchers would leave requests in the queue unhandled, so the field
        // is emptied before later tests.
        queueField.set(null, null)
    }

    @Test
    fun aTimedOutCallReachesTheErrorCallback() {
        // One count; await returns true once the error callback has counted down.
        val failed = CountDownLatch(1)
        val request = APWSStringRequest(APWSManager.HttpMethod.GET, "/v4/sdk/poll/")
        request.setIsSdkRequest(true)
        request.setOnAPWSCallListener(object : OnAPWSCallListener<String>() {
            override fun onError(request: APWSRequest<*>?, statusCode: Int, response: String?) {
                failed.countDown()
            }
        })

        VolleyAPWSManager.doRequest(request)

        // await returns false after 30 s, which fails the test.
        assertTrue(failed.await(30, TimeUnit.SECONDS))
    }

    @Test
    fun aCallGoesToTheServiceAddressWithItsParameterValuesEncoded() {
        val request = APWSStringRequest(APWSManager.HttpMethod.GET, "/v4/sdk/version/")
        request.setIsSdkRequest(true)
        // The space becomes "+" in the query string, as form encoding writes it.
        request.addGetParam("current", "26.5 beta")

        VolleyAPWSManager.doRequest(request)

        // poll waits up to 30 s for the request to reach the network, and a null result fails the
        // comparison.
        assertEquals("https://sdk-shop.apihost.example/v4/sdk/version/?current=26.5+beta", sent.poll(30, TimeUnit.SECONDS)?.url)
    }
}
