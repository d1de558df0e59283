package com.elsavia.data.network.earlybirds

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Api for EB recommendation
 */
interface EarlyBirdsApi {

    /**
     * Fetch recommendations for widgets of [widgetIds]
     *
     * @param metadata fields for widget metadata
     * @param fields recommendation fields
     */
    @GET("widget/multi/{widgetIds}/recommendations/{profileId}")
    suspend fun getRecommendations(
        @Path("widgetIds") widgetIds: String,
        @Path("profileId") profileId: String,
        @Query("metadata", encoded = true) metadata: String = "profile,abWidgetId",
        @Query("fields", encoded = true) fields: String = "recommendations.id,widget.title",
        @Query("variables") variables: String,
    ): Map<String, RecommendationsDTO>
}
