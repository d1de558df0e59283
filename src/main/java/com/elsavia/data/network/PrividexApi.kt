package com.elsavia.data.network

import com.elsavia.data.tracking.PrividexContent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Create an API connection to Prividex click tracking
 */
interface PrividexApi {

    /**
     * Send tracking to API
     */
    @POST("event")
    suspend fun postTracking(
        @Header("X-Message-Signature") signature: String,
        @Query("d") testingEnvironment: Int?,
        @Body content: PrividexContent
    ): Response<Unit>
}
