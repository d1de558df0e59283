/*
 * Holds an optional country and language; toJson maps only the non-null ones to same-named keys
 * and prints the map before returning it.
 */
package com.prividex.consentmax.api

/**
 * User context for locale configuration.
 */
class UserContext(
    val country: String? = null,
    val language: String? = null
) {
    fun toJson(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        country?.let { map["country"] = it }
        language?.let { map["language"] = it }
        println("UserContext.toJson() jsonMap: $map")
        return map
    }
}
