package com.elsavia.data.network

import com.elsavia.data.models.rest.store.yext.YextActualities
import com.elsavia.data.models.rest.store.yext.YextCornersDTO
import com.elsavia.data.models.rest.store.yext.YextResponse
import com.elsavia.data.models.rest.store.yext.YextReviewsDTO
import com.elsavia.data.models.rest.store.yext.YextStoreDTO
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Create an API connection
 */
interface YextApi {

    /**
     * Fetch a store infos
     */
    @GET("v2/accounts/me/entities/{shopCode}")
    suspend fun getStoreInfos(
        @Path("shopCode") shopCode: String,
        @Query("api_key") key: String,
        @Query("v") params: String = "20190613",
        @Query("resolvePlaceholders") placeHolders: Boolean = true
    ): YextResponse<YextStoreDTO>

    /**
     * Fetch a store actualities
     */
    @GET("v2/accounts/me/entities")
    suspend fun getStoreActualities(
        @Query("api_key") key: String,
        @Query("v") params: String = "20190613",
        @Query("resolvePlaceholders") placeHolders: Boolean = true,
        @Query("filter") filter: YextQueryFilter,
        @Query("limit") limit: Int = 50
    ): YextResponse<YextActualities>

    /**
     * Fetch a store reviews
     */
    @GET("v2/accounts/me/reviews")
    suspend fun getStoreReviews(
        @Query("api_key") key: String,
        @Query("locationIds") locationIds: String,
        @Query("v") params: String = "20190613",
        @Query("publisherIds") publisherIds: String = "GOOGLEMYBUSINESS"
    ): YextResponse<YextReviewsDTO>

    /**
     * Fetch a store corners
     */
    @GET("v2/accounts/me/entities")
    suspend fun getStoreCorners(
        @Query("api_key") key: String,
        @Query("v") params: String = "20190613",
        @Query("resolvePlaceholders") placeHolders: Boolean = true,
        @Query("filter") filter: YextQueryFilter
    ): YextResponse<YextCornersDTO>
}
