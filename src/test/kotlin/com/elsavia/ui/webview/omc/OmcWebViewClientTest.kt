/*
 * Checks that the web view client answers a page's HTTP authentication request with the stored
 * credentials only when the request's host is the one they were set for, and cancels it otherwise.
 * The answer helper hands the client a handler that records which of its two methods was called,
 * and with what.
 */
package com.elsavia.ui.webview.omc

import android.content.Context
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.elsavia.data.AppGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OmcWebViewClientTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    /** What a page's HTTP authentication request for [host] is answered with: the credentials given, or "cancel". */
    private fun answer(client: OmcWebViewClient, host: String): String {
        // "none" stays if the client calls neither method, so an unanswered request fails both
        // assertions with a value of its own.
        var answer = "none"
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String?, password: String?) { answer = "$username:$password" }
            override fun cancel() { answer = "cancel" }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        client.onReceivedHttpAuthRequest(WebView(context), handler, host, "Restricted")
        return answer
    }

    @Test
    fun theCredentialsOfAPageGoOnlyToItsHost() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The client gets shared preferences, two nulls and an object from the graph's Koin
        // container.
        val client = OmcWebViewClient(
            context.getSharedPreferences("user_tracking_prefs", Context.MODE_PRIVATE), null, graph.koin.get(), null
        )
        // The credentials are tied to a single host.
        client.setAuth("reviewer", "Secret-123", "apps-webview.retailer.example")

        assertEquals("reviewer:Secret-123", answer(client, "apps-webview.retailer.example"))
        // Any other host gets a cancel, never the stored username and password.
        assertEquals("cancel", answer(client, "other-site.example"))
    }
}
