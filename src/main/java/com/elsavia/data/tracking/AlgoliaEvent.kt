/*
 * Holds one Algolia search-analytics event: the user tokens, the name, type and index, and the
 * object IDs with optional positions, object data, value and currency.
 */
package com.elsavia.data.tracking

data class AlgoliaEvent(
    val userToken: String?,
    val authenticatedUserToken: String?,
    val eventName: String,
    val eventType: String,
    val eventSubType: String?,
    val index: String,
    val queryID: String?,
    val objectIDs: List<String>,
    val positions: List<Int>?,
    val objectData: List<AlgoliaEventObjectData>?,
    val value: Double?,
    val currency: String?
)
