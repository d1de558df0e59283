/*
 * Holds a replaceable, mutable list of search terms that starts empty.
 */
package com.elsavia.data.models.catalog

data class LastSearchTerms(
    var terms: MutableList<SearchTerm> = mutableListOf(),
)
