/*
 * Holds one search term offered as a suggestion, with no parceling support.
 */
package com.elsavia.data.models.catalog

data class Suggestion(val searchTerm: String)
