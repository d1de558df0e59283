package com.elsavia.data.network.earlybirds

/**
 * Recommendation information widget DTO for data request
 */
data class RecommendationWidgetDTO (
    /**
     * widget title
     */
    val title : String
)
