package com.elsavia.catalog.ui.activities

import com.elsavia.catalog.utils.SmartLock

/**
 * Holds the credentials and saves them into whichever SmartLock it receives.
 */
internal class SmartLockSaver(private val username: String, private val password: String) : (SmartLock) -> Unit {
    override fun invoke(it: SmartLock) {
        it.save(username, password)
    }
}
