package com.elsavia.catalog.network.earlybirds

/**
 * Wrapper dto containing recommendations and widget
 */
data class RecommendationsDTO (
    /**
     * list of recommended products
     */
    val recommendations: List<RecommendationProductDTO>?,

    /**
     * information for eb to personnalise product recommendation request
     */
    val widget: RecommendationWidgetDTO
)
