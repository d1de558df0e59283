/*
 * Keeps per-installation flags and a generated id in the private "installation" preferences. Each
 * flag reads the stored value on every access and writes through the putString and putBoolean
 * helpers. The id is read or created once, at construction.
 */
package com.elsavia.data.managers

import android.content.Context
import com.elsavia.data.utils.putBoolean
import com.elsavia.data.utils.putString
import java.util.UUID

class InstallationManager(val context: Context) {
    private val prefs = context.getSharedPreferences("installation", Context.MODE_PRIVATE)

    /** The UUID of the current installation (generated and stored if not already set). */
    val installationUUID: String = prefs.getString(PREF_INSTALL_UUID, null) ?: UUID.randomUUID()
        .toString()
        .also { prefs.putString(PREF_INSTALL_UUID, it) }

    /**
     * Defaults to true while nothing is stored, so statistics count as accepted until set to
     * false.
     */
    var isAnonymousStatisticsAccepted
        get() = prefs.getBoolean(PREF_ANONYMOUS_STATS, true)
        set(value) {
            prefs.putBoolean(PREF_ANONYMOUS_STATS, value)
        }

    var shouldSkipOnboarding
        get() = prefs.getBoolean(PREF_SKIP_ONBOARDING, false)
        set(value) {
            prefs.putBoolean(PREF_SKIP_ONBOARDING, value)
        }

    /**
     * Defaults to true until a caller stores false; nothing here resets it.
     */
    var isFirstLaunch
        get() = prefs.getBoolean(PREF_IS_FIRST_LAUNCH, true)
        set(value) {
            prefs.putBoolean(PREF_IS_FIRST_LAUNCH, value)
        }

    var isFirstOnBoarding
        get() = prefs.getBoolean(PREF_IS_FIRST_ONBOARDING, true)
        set(value) {
            prefs.putBoolean(PREF_IS_FIRST_ONBOARDING, value)
        }
    companion object {
        private const val PREF_INSTALL_UUID = "UUID"
        private const val PREF_ANONYMOUS_STATS = "anonymous_stats"
        private const val PREF_SKIP_ONBOARDING = "SKIP_ONBOARDING_V2"
        private const val PREF_IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH"
        private const val PREF_IS_FIRST_ONBOARDING = "IS_FIRST_ONBOARDING"
    }
}
