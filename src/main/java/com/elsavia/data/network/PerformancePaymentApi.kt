package com.elsavia.data.network

import com.elsavia.data.models.user.PerformancePaymentEventInput
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Create an API connection to payment performance click tracking
 */
interface PerformancePaymentApi {

    /**
     * send payment performance events
     */
    @Headers("Content-Type: application/json")
    @POST("usertracking/payment/events")
    suspend fun postEvent(@Header("Authorization") bearer: String, @Body data: PerformancePaymentEventInput): Response<Unit>
}
