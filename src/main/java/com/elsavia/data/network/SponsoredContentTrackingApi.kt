package com.elsavia.data.network

import com.elsavia.data.models.cart.OrderSponsoredTracking
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 *  Create an API connection to click tracking
 */
interface SponsoredContentTrackingApi {

    /**
     * Send click tracking to API
     */
    @POST
    suspend fun postTracking(@Url url: String): Response<Unit>

    /**
     * Send tracking to Sponsored Content
     */
    @POST
    suspend fun postTrackingOrderDone(
        @Url url: String,
        @Body data: OrderSponsoredTracking
    ): Response<Unit>
}
