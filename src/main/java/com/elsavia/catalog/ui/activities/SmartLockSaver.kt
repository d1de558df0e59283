package com.elsavia.catalog.ui.activities

import com.elsavia.catalog.utils.SmartLockHelper

/**
 * Holds the credentials and saves them into whichever SmartLockHelper it receives.
 */
internal class SmartLockSaver(private val username: String, private val password: String) : (SmartLockHelper) -> Unit {
    override fun invoke(it: SmartLockHelper) {
        it.save(username, password)
    }
}
