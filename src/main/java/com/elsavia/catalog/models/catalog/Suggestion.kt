/*
 * Wraps a single search term; unlike the other models, it is not Parcelable.
 */
package com.elsavia.catalog.models.catalog

data class Suggestion(
    val searchTerm: String
)
