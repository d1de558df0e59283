/*
 * Holds text with an optional link, where url may be null but text may not.
 */
package com.elsavia.data.models.rest.store.yext

data class YextTextBodyDTO(
    val text: String,
    val url: String?
)
