package com.elsavia.catalog.network.earlybirds

/**
 * Recommendation product DTO for data request
 */
data class RecommendationProductDTO (
    /**
     * item id
     */
    val id : String
)
