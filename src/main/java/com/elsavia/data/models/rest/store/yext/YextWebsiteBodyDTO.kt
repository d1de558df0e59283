/*
 * Holds a website URL and the preferDisplayUrl flag, with no logic of its own.
 */
package com.elsavia.data.models.rest.store.yext

data class YextWebsiteBodyDTO(
    val url: String,
    val preferDisplayUrl: Boolean
)
