/*
 * Wraps a list of AlgoliaEvent values so they travel as one batch.
 */
package com.elsavia.data.tracking

data class AlgoliaEvents(val events: List<AlgoliaEvent>)
