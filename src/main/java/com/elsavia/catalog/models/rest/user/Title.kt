/*
 * Pairs a nullable label with an integer code that defaults to zero.
 */
package com.elsavia.catalog.models.rest.user

data class Title(
        var label: String? = "",
        var code: Int = 0
)
