package com.elsavia.data.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

/**
 * Create an API connection to get pdf files
 */
interface PdfApi {

    /**
     * Get a pdf file
     */
    @GET
    fun getPdf(@Url url: String): Call<ResponseBody>

    /**
     * Get a pdf file with authentication
     */
    @GET
    fun getPdfWithAuth(@Url url: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>
}
