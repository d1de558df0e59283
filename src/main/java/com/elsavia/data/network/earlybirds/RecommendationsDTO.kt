package com.elsavia.data.network.earlybirds

/** DTO for recommendations */
data class RecommendationsDTO(
    val recommendations: List<RecommendationProductDTO>?,
    val widget: RecommendationWidgetDTO,
)
