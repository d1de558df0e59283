// Stand-in for the Dynatrace agent's instrumentation callbacks (com.dynatrace.android.callback,
// woven into listeners by the vendor's build plugin; the agent is not served): each user action,
// from its ENTER to its EXIT, is timed and logged instead of sent to the monitoring service; so is
// each web request, from its opening to its response code or body, and the application's start.
package com.dynatrace.android.callback

import android.app.Application
import android.view.View
import timber.log.Timber
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URLConnection
import java.util.Collections
import java.util.WeakHashMap

object Callback {
    private var action: String? = null
    private var start = 0L

    private fun enter(name: String) {
        action = name
        start = System.nanoTime()
    }

    private fun exit() {
        action?.let { Timber.v("user action %s: %d ms", it, (System.nanoTime() - start) / 1_000_000) }
        action = null
    }

    @JvmStatic
    fun onClick_ENTER(view: View?) = enter("click ${view?.id}")

    @JvmStatic
    fun onClick_EXIT() = exit()

    @JvmStatic
    fun onItemSelected_ENTER(view: View?, position: Int) = enter("item selected $position")

    @JvmStatic
    fun onItemSelected_EXIT() = exit()

    private val requests = Collections.synchronizedMap(WeakHashMap<URLConnection, Long>())

    private fun answered(connection: URLConnection, what: String) {
        requests.remove(connection)?.let { Timber.v("web request %s: %s after %d ms", connection.url, what, (System.nanoTime() - it) / 1_000_000) }
    }

    @JvmStatic
    fun onCreate(application: Application) = Timber.v("application %s created", application.packageName)

    @JvmStatic
    fun openConnection(connection: URLConnection) {
        requests[connection] = System.nanoTime()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getOutputStream(connection: URLConnection): OutputStream = connection.getOutputStream()

    @JvmStatic
    @Throws(IOException::class)
    fun getResponseCode(connection: HttpURLConnection): Int = connection.responseCode.also { answered(connection, "HTTP $it") }

    @JvmStatic
    @Throws(IOException::class)
    fun getInputStream(connection: URLConnection): InputStream = connection.getInputStream().also { answered(connection, "body") }
}
