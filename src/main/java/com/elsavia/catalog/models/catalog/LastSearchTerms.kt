package com.elsavia.catalog.models.catalog

/**
 * List of SearchTerms
 */
data class LastSearchTerms(
    var terms: List<SearchTerm> = ArrayList()
)
