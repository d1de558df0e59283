/*
 * Holds one search term with the timestamp attached to it.
 */
package com.elsavia.data.models.catalog

data class SearchTerm(val term: String, val timeStamp: Long)
