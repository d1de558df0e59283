@file:JvmName("EarlyBirdsApiKt")

package com.elsavia.data.network.earlybirds

/**
 * Fetch recommendations for widgets of [widgetIds]
 */
suspend fun EarlyBirdsApi.getRecommendations(
    widgetIds: List<String>,
    profileId: String,
    metadata: String = "profile,abWidgetId",
    fields: String = "recommendations.id,widget.title",
    variables: String,
): Map<String, RecommendationsDTO> = getRecommendations(
    widgetIds = widgetIds.joinToString("-"),
    profileId = profileId,
    metadata = metadata,
    fields = fields,
    variables = variables
)
