package com.elsavia.catalog.ui.activities

import com.elsavia.catalog.utils.SmartLockHelper

/**
 * Matches pending entries on their name key only, ignoring the action.
 */
internal class SmartLockNameMatcher(private val name: String) : (Pair<String, (SmartLockHelper) -> Unit>) -> Boolean {
    override fun invoke(it: Pair<String, (SmartLockHelper) -> Unit>): Boolean {
        return it.first == name
    }
}
