/*
 * Posts tracking events to the current environment's tracking endpoint through Retrofit and
 * OkHttp. TrackingApi builds its REST client from the environment's tracking URL. It rebuilds the
 * client whenever setEnvironment is called, so later track calls go to the new host. The track
 * method enriches and cleans the event and serializes it as a JSON object holding the event name
 * and a flat properties map. It then posts the result to live/events and logs any failure instead
 * of throwing it.
 */
package com.quavitro.conversation.sdk.feature.tracking

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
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

internal class TrackingApi(env: Environment) {

    /**
     * The path resolves against the tracking base URL. Returning Response lets the caller check
     * the status, since Retrofit does not throw on HTTP error codes here.
     */
    interface TrackingRestApi {
        @POST("live/events")
        suspend fun postEvent(@Body body: RequestBody): Response<Any>
    }

    private var environment = env;

    private var restApi = Retrofit
        .Builder()
        .baseUrl(environment.trackingUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(
                    HttpLoggingInterceptor().apply {
                        // The BODY level logs full request and response bodies, including the
                        // device and visitor ids in each event.
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                )
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TrackingRestApi::class.java)

    /**
     * Replaces both the environment and the client. A track call that has already read the old
     * client finishes with it.
     */
    fun setEnvironment(value: Environment) {
        environment = value
        log(Logger.Level.VERBOSE, "Resetting Tracking API endpoint", null)
        restApi = Retrofit
            .Builder()
            .baseUrl(environment.trackingUrl)
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(
                        HttpLoggingInterceptor().apply {
                            level = HttpLoggingInterceptor.Level.BODY
                        }
                    )
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TrackingRestApi::class.java)
    }

    suspend fun track(event: TrackedEvent) {
        try {
            log(Logger.Level.VERBOSE, "track", null)

            // Stops quietly when the event is rejected, for example when no project id is stored.
            val enrichedEvent = event.enrich().removeBlankParams() ?: return

            // Builds, for example, {"event": name, "properties": {"source": "mobile-app-android",
            // ...}}, using each param key's value as the property name.
            val jsonObject = JsonObject().apply {
                add("event", JsonPrimitive(enrichedEvent.eventName))
                add("properties", JsonObject().apply {
                    enrichedEvent.params.forEach {
                        add(it.key.value, it.value?.let { value -> JsonPrimitive(value) })
                    }
                })
            }
            val body = Gson().toJson(jsonObject).toRequestBody("application/json".toMediaType())

            val response = restApi.postEvent(body)
            // A non-2xx status is thrown only so that the catch below logs it with its code,
            // message and error body.
            if (!response.isSuccessful) {
                throw QuaviTroSDK.Error.RestApiException(
                    "Error sending event ${enrichedEvent.eventName}: " +
                            "${response.code()} - ${response.message()} - ${response.errorBody()}"
                )
            }
            response.log(Logger.Level.INFO, "Event tracked", null)
        } catch (e: Exception) {
            // Every failure ends here, whether from the network, serialization or the HTTP status,
            // and nothing reaches the caller.
            log(Logger.Level.ERROR, "Error tracking event", e)
        }
    }
}
