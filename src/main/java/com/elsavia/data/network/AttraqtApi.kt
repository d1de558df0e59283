package com.elsavia.data.network

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 *  Create an API connection to attraqt click tracking
 */
interface AttraqtApi {

    /**
     * Send tracking data to API
     */
    @POST("{apiKey}")
    suspend fun postTracking(
        @Path("apiKey") apiKey: String,
        @Body data: RequestBody
    ): Response<Unit>
}
