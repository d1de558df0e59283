package com.elsavia.core.managers

/**
 * True for an empty array.
 */
fun Array<PermissionResult>.areGranted(): Boolean {
    forEach { if (!it.isGranted) return false }
    return true
}

fun Array<PermissionResult>.oneIsNotAsked(): Boolean {
    forEach { if (it == PermissionResult.NOT_ASKED) return true }
    return false
}

/**
 * Convert all the results into one result.
 */
fun Array<PermissionResult>.condense(): PermissionResult {
    // An empty array condenses to GRANTED.
    var result = PermissionResult.GRANTED

    forEach {
        result += it
    }

    return result
}
