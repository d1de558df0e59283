// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served): keeps
// its settings and an active set of values in memory. There is no server, so a fetch brings
// nothing new and the values read are the active ones (false when absent).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    private val fetched = HashMap<String, String>()
    private val active = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Activates the last fetched values; the result tells whether the active values changed. */
    fun fetchAndActivate(): Task<Boolean> = synchronized(this) {
        val changed = fetched != active
        active.clear()
        active.putAll(fetched)
        Tasks.forResult(changed)
    }

    fun getBoolean(key: String): Boolean = synchronized(this) {
        active[key]?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    }

    companion object {
        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
