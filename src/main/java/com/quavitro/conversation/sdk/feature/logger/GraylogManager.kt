/*
 * Builds structured log records for Graylog and forwards them to the Graylog client, which must
 * first be set up with initGraylog. format assembles a JSON object from a UTC timestamp, the
 * optional caller location, the message, and a context block. That context block holds the library
 * version, the device (from getDeviceName), network state from ConnectionStatusObserver and the
 * stored project id. A syslog-style block holds the severity and level. log hands a finished
 * object to Graylog unchanged.
 */
package com.quavitro.conversation.sdk.feature.logger

import android.content.Context
import android.os.Build
import com.elsavia.core.utils.upperFirstChar
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.model.xmpp.connection.ConnectionStatusObserver
import com.quavitro.kotlingraylog.Graylog
import org.json.JSONObject
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object GraylogManager {
    /**
     * The pattern prints a literal 'Z', so it is only correct because init sets the zone to UTC.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)

    init {
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
    }

    internal fun initGraylog(context: Context) {
        Graylog.init(context, URL("https://logs.example/gelf"))
    }

    internal fun format(level: Logger.Level, message: String, stackTraceElement: StackTraceElement?): JSONObject {

        return JSONObject()
            .apply {
                put("datetime", dateFormatter.format(Date()))
                if(stackTraceElement != null){
                    put("location", "${(stackTraceElement.className).substring(0, (stackTraceElement.className).lastIndexOf("."))}:${stackTraceElement.fileName}:${stackTraceElement.methodName}:L${stackTraceElement.lineNumber}")
                }
                put("message", message)
                put("context", JSONObject().apply {
                    put("libraryVersion", "2.3.0")
                    put("device", JSONObject().apply {
                        put("model", getDeviceName())
                        put("version", android.os.Build.VERSION.RELEASE)
                    })
                    put("connectivity", JSONObject().apply {
                        put("cellular", ConnectionStatusObserver.isConnectedToNetwork)
                        put("wifi", ConnectionStatusObserver.isConnectedToWifi())
                    })
                    put("client", JSONObject().apply {
                        // Falls back to an empty string when no project id has been stored.
                        put("projectId",
                            PreferencesAccessor.getPreference(PreferenceItem.PROJECT_ID, "")
                        )
                    })
                })
                put("syslog", JSONObject().apply {
                    put("hostname", "prod-ha")
                    put("appname", "mobile-android-sdk-conversation-library")
                    // Uses syslog numbers: 3 (error) for ERROR and 4 (warning) for every other
                    // level, including VERBOSE.
                    put("severity", if (level == Logger.Level.ERROR) 3 else 4)
                    put("level", level.name.lowercase(Locale.getDefault()))
                })
            }
    }

    internal fun log(values: JSONObject) {
        Graylog.log(values)
    }

    internal fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // For manufacturer "Acme" and model "Acme X1", the model alone is used, so the brand is
        // not repeated. For model "X1", the result is the manufacturer run through upperFirstChar,
        // then a space and "X1".
        return if (model.startsWith(manufacturer)) {
            model.upperFirstChar()
        } else manufacturer.upperFirstChar() + " " + model
    }
}
