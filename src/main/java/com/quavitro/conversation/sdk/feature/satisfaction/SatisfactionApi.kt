/*
 * Sends satisfaction survey grades to the backend over Retrofit. A SatisfactionRestApi client is
 * built for the environment's base URL at construction and rebuilt whenever environment is
 * reassigned, so later calls go to the new endpoint. submitGrade reads the visitor vuid from
 * preferences and checks it and the conversation id. It then posts the payload as JSON, with the
 * environment's platform as a query parameter, and hands failures back as a returned exception.
 */
package com.quavitro.conversation.sdk.feature.satisfaction

import com.google.gson.Gson
import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.QuaviTroSDK.Error.RestApiException
import com.quavitro.conversation.sdk.feature.logger.Logger.Level.ERROR
import com.quavitro.conversation.sdk.feature.logger.Logger.Level.INFO
import com.quavitro.conversation.sdk.feature.logger.Logger.Level.VERBOSE
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal class SatisfactionApi(env: Environment) {
  private var restApi: SatisfactionRestApi
  /**
   * The property initializer sets the backing field directly and skips this setter, so the init
   * block builds the first client; environment is declared first, so it is already set when init
   * runs.
   */
  var environment: Environment = env
    set(value) {
      field = value
      log(VERBOSE, "Resetting Satisfaction API endpoint", null)
      restApi = Retrofit.Builder()
        .baseUrl(value.getBaseUrl())
        .client(OkHttpClient.Builder().apply {
          // BODY level logs full request and response bodies, including the vuid in each grade
          // payload.
          HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }.also { addInterceptor(it) }
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SatisfactionRestApi::class.java)
    }

  internal interface SatisfactionRestApi {
    @POST("conversations/grade")
    suspend fun postGrade(@Body body: RequestBody, @Query("platform") platform: String): Response<Any>
  }

  init {
    restApi = Retrofit.Builder()
      .baseUrl(environment.getBaseUrl())
      .client(OkHttpClient.Builder().apply {
          HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }.also { addInterceptor(it) }
      }.build())
      .addConverterFactory(GsonConverterFactory.create())
      .build()
      .create(SatisfactionRestApi::class.java)
  }

  suspend fun submitGrade(
    conversationId: String,
    grade: SatisfactionGrade,
    value: Any
  ): RestApiException? {
    // Returns null on success and the RestApiException on failure; only that type is caught, so
    // network or conversion errors from the call reach the caller.
    return try {
      log(INFO, "submitGrade", null)
      // With an empty default, a vuid that was never stored fails the blank check below.
      val vuid = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, "")
      vuid.requireNotBlank("visitor vuid")
      conversationId.requireNotBlank("conversation id")
      // The conversation id fills both id and conversationId.
      val payload = SatisfactionPayload(conversationId, conversationId, vuid, grade, value)
      val body = Gson().toJson(payload).toRequestBody("application/json".toMediaType())
      val response = restApi.postGrade(body, environment.getPlatform())
      if (response.isSuccessful) {
        response.log(INFO, "Grade submitted.", null)
        null
      } else {
        throw RestApiException("Error in grade response:${response.code()} - ${response.message()} - ${response.errorBody()}")
      }
    } catch (e: RestApiException) {
      log(ERROR, "Error submitting grade", e)
      e
    }
  }

  @Throws(RestApiException::class)
  private fun String?.requireNotBlank(paramName: String) {
    if (this.isNullOrBlank()) {
      throw RestApiException("Empty parameter: $paramName")
    }
  }
}
