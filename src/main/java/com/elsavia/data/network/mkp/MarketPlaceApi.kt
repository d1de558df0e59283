package com.elsavia.data.network.mkp

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Api to create and send message in a thread
 */
interface MarketPlaceApi {

    /**
     * Create a thread in a [purchaseId]
     * @param purchaseId identifier of purchase
     * @param body Request body to create a thread
     * @param files Files to attach the message
     */
    @Multipart
    @POST("orders/{externalSaleId}/thread")
    fun createThread(
        @Path("externalSaleId") purchaseId: String,
        @Part("body") body: ThreadBodyDTO,
        @Part files: List<MultipartBody.Part>,
    ): Call<ResponseBodyDTO>

    /**
     * Send a message for a a [purchaseId] and a [threadId]
     * @param purchaseId identifier of purchase
     * @param threadId identifier of thread
     * @param body Request body to send a message
     * @param files Files to attach the message
     */
    @Multipart
    @POST("orders/{externalSaleId}/threads/{threadId}/message")
    fun sendMessage(
        @Path("externalSaleId") purchaseId: String,
        @Path("threadId") threadId: String,
        @Part("body") body: MessageBodyDTO,
        @Part files: List<MultipartBody.Part>,
    ): Call<ResponseBodyDTO>
}
