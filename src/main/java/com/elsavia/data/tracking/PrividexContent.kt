/*
 * Assembles one Prividex payload: generateContent stamps the current time as an ISO-8601 UTC
 * string with milliseconds, builds device details from the optional advertising ID, and joins them
 * with the given event, user and a fixed consent.
 */
package com.elsavia.data.tracking

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import java.util.Date
import java.util.Locale

data class PrividexContent(
    val timestamp : String,
    val device : PrividexDevice,
    val event: PrividexEvent,
    val consent : PrividexConsent,
    val user: PrividexUser
) {
    companion object {
        fun generateContent(
            advertisingId: String?,
            event: PrividexEvent,
            user: PrividexUser
        ) : PrividexContent {
            // Timestamp
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.FRANCE)
            // Without UTC, the literal 'Z' would label local time as UTC.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val date = sdf.format(Date())
            // Device
            val device = PrividexDevice.getDevice(advertisingId)
            // Consent
            val consent = PrividexConsent(true, "")

            return PrividexContent(timestamp = date, device = device, event = event, consent = consent, user = user)
        }
    }
}
