package com.elsavia.data.network

import com.elsavia.data.tracking.AlgoliaEvents
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 *  Create an API connection to Algolia click tracking
 */
interface AlgoliaApi {

    /**
     * Send tracking events to API
     */
    @POST("events")
    suspend fun sendEvent(
        @Header("x-algolia-application-id") applicationId: String,
        @Header("x-algolia-api-key") apiKey: String,
        @Body content: AlgoliaEvents
    ): Response<Unit>
}
