/*
 * Pairs a display title with a URL that may be null.
 */
package com.elsavia.data.models.home

data class HomeNamedUrl(
    val title: String,
    val url: String?
)
