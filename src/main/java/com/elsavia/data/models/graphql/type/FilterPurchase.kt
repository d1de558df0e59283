package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * This object represents all filters available for a purchase list
 */
data class FilterPurchase(
    val status: FilterPurchaseStatus,
    /**
     * The index of page number
     */
    val page: Int,
    /**
     * Maximum number of element to return
     */
    val pageSize: Int,
    /**
     * The filter for the purchase date year
     */
    val year: Optional<String?> = Optional.Absent,
    /**
     * A flag to indicate whether to include the reservations' pending purchases
     */
    val withLightPendingPurchases: Optional<Boolean?> = Optional.Absent,
)
