/*
 * Holds the environment config, built once by the provider at construction, plus two mutable
 * settings: an in-store minimum distance, logged on each change, and an app-lock message.
 */
package com.elsavia.data.managers

import com.elsavia.data.conf.EnvironmentData
import timber.log.Timber

class EnvironmentManager (
    envConfigProvider: () -> EnvironmentData
) {
    @JvmField
    val envConfig = envConfigProvider()

    /** The older screens' form of [envConfig]. */
    fun getEnvironment() = envConfig

    var inStoreMinDistance = 150
        set(value) {
            Timber.i("setInStoreMinDistance: %d", value)
            field = value
        }

    var currentAppLockV2Message: String = "none"
}
