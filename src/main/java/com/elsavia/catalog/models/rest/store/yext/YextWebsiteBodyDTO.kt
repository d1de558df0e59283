/*
 * Holds a required website URL together with a Boolean preferDisplayUrl flag.
 */
package com.elsavia.catalog.models.rest.store.yext

data class YextWebsiteBodyDTO(
    val url: String,
    val preferDisplayUrl: Boolean
)
