package com.elsavia.data.network.earlybirds

/**
 * Recommendation product DTO for data request
 */
data class RecommendationProductDTO (
    /**
     * item id
     */
    val id : String
)
