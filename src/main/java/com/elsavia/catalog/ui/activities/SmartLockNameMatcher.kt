/*
 * Predicate that matches a pair of a name and a SmartLock action when its name equals the given
 * name exactly.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.catalog.utils.SmartLock

internal class SmartLockNameMatcher(private val name: String) : (Pair<String, (SmartLock) -> Unit>) -> Boolean {
    override fun invoke(it: Pair<String, (SmartLock) -> Unit>): Boolean {
        return it.first == name
    }
}
