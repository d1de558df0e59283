// Stand-in for the Piano Analytics SDK (io.piano.android:analytics is not served): the settings the
// app gives at start; the stand-in only keeps them.
package io.piano.android.analytics

import io.piano.android.analytics.model.OfflineStorageMode
import io.piano.android.analytics.model.PrivacyMode
import io.piano.android.analytics.model.VisitorIDType
import io.piano.android.analytics.model.VisitorStorageMode

class Configuration private constructor(
    val collectDomain: String,
    val site: Int,
    val path: String,
    val visitorId: String?,
    val visitorIDType: VisitorIDType,
    val offlineStorageMode: OfflineStorageMode,
    val visitorStorageMode: VisitorStorageMode,
    val offlineStorageLifetime: Int,
    val privacyStorageLifetime: Int,
    val visitorStorageLifetime: Int,
    val userStorageLifetime: Int,
    val sessionBackgroundDuration: Int,
    val defaultAppVisit: Boolean,
    val defaultInAppClick: Boolean,
    val defaultGeolocalization: Boolean,
    val customUserAgent: String?,
    val defaultPrivacyMode: PrivacyMode
) {
    class Builder(
        private val collectDomain: String = "",
        private val site: Int = 0,
        private val path: String = "event",
        private val visitorId: String? = null,
        private val visitorIDType: VisitorIDType = VisitorIDType.UUID,
        private val offlineStorageMode: OfflineStorageMode = OfflineStorageMode.REQUIRED,
        private val visitorStorageMode: VisitorStorageMode = VisitorStorageMode.FIXED,
        private val offlineStorageLifetime: Int = 0,
        private val privacyStorageLifetime: Int = 0,
        private val visitorStorageLifetime: Int = 0,
        private val userStorageLifetime: Int = 0,
        private val sessionBackgroundDuration: Int = 0,
        private val defaultAppVisit: Boolean = false,
        private val defaultInAppClick: Boolean = false,
        private val defaultGeolocalization: Boolean = false,
        private val customUserAgent: String? = null
    ) {
        private var privacyMode: PrivacyMode = PrivacyMode.OPTIN

        fun defaultPrivacyMode(privacyMode: PrivacyMode) = apply { this.privacyMode = privacyMode }

        fun build() = Configuration(
            collectDomain, site, path, visitorId, visitorIDType, offlineStorageMode, visitorStorageMode,
            offlineStorageLifetime, privacyStorageLifetime, visitorStorageLifetime, userStorageLifetime,
            sessionBackgroundDuration, defaultAppVisit, defaultInAppClick, defaultGeolocalization,
            customUserAgent, privacyMode
        )
    }
}
