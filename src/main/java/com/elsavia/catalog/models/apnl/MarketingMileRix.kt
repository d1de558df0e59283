/*
 * Wraps a non-null list of MarketingMileRixObject entries under the single property lists.
 */
package com.elsavia.catalog.models.apnl

data class MarketingMileRix(
    val lists: List<MarketingMileRixObject>
)
