/*
 * Pairs a search term with the timestamp stored alongside it.
 */
package com.elsavia.catalog.models.catalog

data class SearchTerm(val term: String, val timeStamp: Long)
