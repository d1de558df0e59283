/*
 * Pairs a required text value with a URL that may be null.
 */
package com.elsavia.catalog.models.rest.store.yext

data class YextTextBodyDTO(
    val text: String,
    val url: String?
)
