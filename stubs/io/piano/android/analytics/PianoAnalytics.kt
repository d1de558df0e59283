// Stand-in for the Piano Analytics SDK (io.piano.android:analytics is not served): a plain
// in-process stand-in. It keeps the configuration, a visitor id and the privacy modes, and records
// the events that the current privacy mode lets through; nothing is sent over the network.
package io.piano.android.analytics

import android.content.Context
import io.piano.android.analytics.model.Event
import io.piano.android.analytics.model.PrivacyMode
import java.util.UUID

class PianoAnalytics private constructor(val configuration: Configuration) {

    val visitorId: String = UUID.randomUUID().toString()

    val privacyModesStorage = PrivacyModesStorage(configuration.defaultPrivacyMode)

    /** The events kept by the last sendEvents calls, after the privacy filter. */
    val sentEvents = mutableListOf<Event>()

    fun sendEvents(vararg events: Event) = synchronized(sentEvents) {
        val mode = privacyModesStorage.currentMode
        events.mapNotNullTo(sentEvents) { event ->
            when {
                mode == PrivacyMode.OPTOUT -> null
                "*" in mode.allowedEventNames || event.name in mode.allowedEventNames -> {
                    val allowed = mode.allowedPropertyKeys[event.name] ?: mode.allowedPropertyKeys["*"]
                    if (allowed == null) event
                    else Event(event.name, event.properties.filterTo(LinkedHashSet()) { it.name in allowed })
                }
                else -> null
            }
        }
        Unit
    }

    companion object {
        private var instance: PianoAnalytics? = null

        @JvmStatic
        fun init(context: Context, configuration: Configuration): PianoAnalytics = synchronized(this) {
            PianoAnalytics(configuration).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): PianoAnalytics = synchronized(this) {
            instance ?: PianoAnalytics(Configuration.Builder().build()).also { instance = it }
        }
    }
}

class PrivacyModesStorage internal constructor(private var mode: PrivacyMode) {
    val currentMode: PrivacyMode get() = mode

    fun setCurrentMode(mode: PrivacyMode) {
        this.mode = mode
    }
}
