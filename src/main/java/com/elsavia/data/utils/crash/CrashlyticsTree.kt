/*
 * Forwards Timber log calls to Firebase Crashlytics, keeping only priorities at or above the
 * configured minimum. The user's Crashlytics consent, read through the privacy manager at
 * construction, both switches SDK collection and gates whether log() sends anything.
 */
package com.elsavia.data.utils.crash

import android.util.Log

import com.elsavia.data.managers.PrivacyManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class CrashlyticsTree(
    private val minimalLoggingLevel: Int,
    privacyManager: PrivacyManager
) : Timber.Tree() {

    private val crashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Starts true, so messages are forwarded until the consent callback sets it.
     */
    private var enabled = true

    init {
        privacyManager.withConsents {
            enabled = it.isFirebaseCrashlyticsAccepted()
            crashlytics.setCrashlyticsCollectionEnabled(enabled)
        }
    }

    /**
     * Priorities are Log constants compared numerically; with a minimum of Log.WARN, WARN, ERROR
     * and ASSERT pass while DEBUG is dropped.
     */
    public override fun isLoggable(priority: Int): Boolean {
        return priority >= minimalLoggingLevel
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (enabled) {
            // Produces lines like "W/Tag: message"; a null tag prints as "null".
            crashlytics.log("${priority.asChar()}/$tag: $message")

            if (t != null) {
                crashlytics.recordException(t)
            }
        }
    }

    /**
     * Unrecognised priorities map to '?'.
     */
    fun Int.asChar() = when (this) {
        Log.INFO -> 'I'
        Log.WARN -> 'W'
        Log.VERBOSE -> 'V'
        Log.DEBUG -> 'D'
        Log.ERROR -> 'E'
        Log.ASSERT -> 'A'
        else -> '?'
    }
}
