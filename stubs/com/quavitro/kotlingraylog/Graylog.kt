// Stand-in for the live-chat vendor's Graylog client (com.quavitro.kotlingraylog, served by no registry):
// init keeps the log service's endpoint; log posts each record there as JSON (GELF over HTTP) on a
// background thread and drops it on failure. Before init, records are dropped.
package com.quavitro.kotlingraylog

import android.content.Context
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

object Graylog {
    @Volatile
    private var endpoint: URL? = null

    private val sender = Executors.newSingleThreadExecutor { Thread(it, "graylog").apply { isDaemon = true } }

    fun init(context: Context, url: URL) {
        endpoint = url
    }

    fun log(values: JSONObject) {
        val url = endpoint ?: return
        val body = values.toString().toByteArray(Charsets.UTF_8)
        sender.execute {
            try {
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.connectTimeout = 10_000
                    connection.readTimeout = 10_000
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.setFixedLengthStreamingMode(body.size)
                    connection.outputStream.use { it.write(body) }
                    connection.responseCode
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                // dropped
            }
        }
    }
}
