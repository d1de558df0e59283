package com.elsavia.data.network

import com.elsavia.data.models.rest.woozmap.WoosMapQueryResult
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Create an API connection
 */
interface WoosMapApi {

    /**
     * Fetch query to autocomplete a city name
     */
    @GET("localities/autocomplete")
    suspend fun fetchQuery(
        @Query("input") query: String,
        @Query("key") key: String,
        @Header("Referer") referer: String = "https://www.shop.example",
        @Query("components") country: String = "country:fr",
        @Query("extended") postalCode: String = "postal_code"
    ): WoosMapQueryResult
}
