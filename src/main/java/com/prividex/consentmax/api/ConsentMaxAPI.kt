/*
 * Sends JSON POST requests to the consent service for three operations: fetching the consent
 * dialog, saving a user's purpose choices, and recording an analytics event. Each public suspend
 * function builds a request body from the config's user and dialog context plus its own fields. It
 * then picks the configured base URL or the production default and hands off to one private
 * helper. That helper makes the blocking HTTP call on the IO dispatcher with a bearer token and
 * passes the response to success or error callbacks supplied by the caller. Failures surface as
 * ConsentMAXException, and only the dialog fetch returns data.
 */
package com.prividex.consentmax.api

import com.prividex.consentmax.exception.ConsentMAXException
import com.prividex.consentmax.model.ConsentMAXBaseURL
import com.prividex.consentmax.model.DialogDetails
import com.prividex.consentmax.model.Retailer
import com.prividex.consentmax.view_model.PurposeChoiceGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

internal class ConsentMaxAPI {
    companion object {
        /**
         * Generic over T so each caller decides what a response maps to. The callbacks run inside
         * the try block, so anything they throw, including the ConsentMAXException from an onError
         * handler, is caught there and rethrown as a new ConsentMAXException whose message embeds
         * the first one.
         */
        private suspend fun <T> apiRequest(
            jwtToken: String,
            baseUrl: String,
            path: String,
            data: JSONObject,
            debugPrint: Boolean,
            onError: (response: Response) -> T,
            onSuccess: (response: Response) -> T,
        ): T {
            // execute() blocks the calling thread, so the whole call runs on the IO dispatcher.
            return withContext(Dispatchers.IO) {
                // A new client is built for every request, so no connection pool or settings are
                // shared between calls.
                val client = OkHttpClient()

                val mediaType = "application/json".toMediaTypeOrNull()
                val body = data.toString().toRequestBody(mediaType)

                if (debugPrint) {
                    println("Updating user choices: $data")
                }

                // The path is appended to the base URL with no separator. With retailer id 7, the
                // dialog call posts to the base URL followed directly by "7/consent/dialog", so
                // any slash between them has to come from the base URL.
                val request = Request.Builder()
                    .url("$baseUrl$path")
                    .post(body)
                    .addHeader("Authorization", "Bearer $jwtToken")
                    .build()

                try {
                    val response = client.newCall(request).execute()
                    if (response.isSuccessful) {
                        return@withContext onSuccess(response)
                    } else {
                        return@withContext onError(response)
                    }
                } catch (e: Exception) {
                    // Covers network errors from execute() as well as parse errors or exceptions
                    // raised by either callback.
                    throw ConsentMAXException("Failed to make request to Consent MAX API: $e")
                }
            }
        }

        /**
         * Returns null when the successful response has no body and throws on any non-2xx status.
         */
        suspend fun getDialogDetails(
            retailer: Retailer,
            jwtToken: String,
            config: ConsentMaxConfig,
            channel: ConsentMaxChannel
        ): DialogDetails? {
            return withContext(Dispatchers.IO) {
                // Uses the production URL when the config carries no base URL.
                val baseUrl = config.baseUrl ?: ConsentMAXBaseURL.PROD.url

                val apiPath = "${retailer.id}/consent/dialog"
                val data = JSONObject()
                val contextData = JSONObject()
                // The channel is put before the dialog context entries, so a context entry keyed
                // "channel" overwrites it, because JSONObject.put replaces an existing key.
                contextData.put("channel", channel.name)
                config.dialogContext?.toJson()?.forEach { (key, value) ->
                    contextData.put(key, value)
                }
                data.put("context", contextData)
                // Both force flags are always sent, whatever their value.
                data.put("display_all_retailer_choices", config.forceDisplayRetailerChoices)
                data.put("display_all_cross_choices", config.forceDisplayCrossChoices)
                val userData = JSONObject()
                // Without a userContext the "user" key is still sent, as an empty object.
                config.userContext?.toJson()?.forEach { (key, value) ->
                    userData.put(key, value)
                }
                data.put("user", userData)

                // On a non-2xx status the error text uses the response body when present, else the
                // HTTP status message, and apiRequest's catch then wraps it again.
                return@withContext apiRequest(
                    jwtToken = jwtToken,
                    baseUrl = baseUrl,
                    path = apiPath,
                    data = data,
                    debugPrint = config.debugPrint,
                    onError = { response ->
                        throw ConsentMAXException("Failed to get dialog details: ${response.code} ${response.body?.string() ?: response.message}")
                    },
                    onSuccess = { response ->
                        val json = response.body?.string()
                        if (json == null) {
                            // The body string is read once here, because an OkHttp body can only
                            // be consumed once; a missing body gives null rather than an error.
                            return@apiRequest null
                        } else {
                            if (config.debugPrint) {
                                println("Dialog details: $json")
                            }
                            // Malformed JSON makes the JSONObject constructor throw, and
                            // apiRequest turns that into a ConsentMAXException.
                            DialogDetails.fromJson(JSONObject(json))
                        }
                    }
                )
            }
        }

        /**
         * Posts the choices from all groups in a single request and returns nothing; success is
         * only logged when debugPrint is on.
         */
        suspend fun updateUserChoices(
            retailer: Retailer,
            jwtToken: String,
            config: ConsentMaxConfig,
            purposeChoiceGroups: List<PurposeChoiceGroup>,
            channel: ConsentMaxChannel
        ) {
            withContext(Dispatchers.IO) {
                val baseUrl = config.baseUrl ?: ConsentMAXBaseURL.PROD.url

                val apiPath = "${retailer.id}/consent/user/choices"
                val data = JSONObject()
                // Flattening keeps group order, so groups holding 2 and 1 choices produce a
                // 3-element "choices" array.
                data.put("choices", JSONArray(purposeChoiceGroups.flatMap { it.purposeChoices }.map { it.toJson() }))
                val userData = JSONObject()
                config.userContext?.toJson()?.forEach { (key, value) ->
                    userData.put(key, value)
                }
                data.put("user", userData)
                val contextData = JSONObject()
                contextData.put("channel", channel.name)
                config.dialogContext?.toJson()?.forEach { (key, value) ->
                    contextData.put(key, value)
                }
                data.put("context", contextData)

                // Unlike the dialog fetch, the error text here uses only the status code and
                // message, not the response body.
                return@withContext apiRequest(
                    jwtToken = jwtToken,
                    baseUrl = baseUrl,
                    path = apiPath,
                    data = data,
                    debugPrint = config.debugPrint,
                    onError = { response ->
                        throw ConsentMAXException("Failed to update user choices: ${response.code} ${response.message}")
                    },
                    onSuccess = {
                        if (config.debugPrint) {
                            println("User choices updated")
                        }
                    }
                )
            }
        }

        /**
         * Sends the same choices, user and context payload as updateUserChoices, plus the display
         * id and event name.
         */
        suspend fun trackEvent(
            analyticsEvent: AnalyticsEvent,
            retailer: Retailer,
            jwtToken: String,
            config: ConsentMaxConfig,
            purposeChoiceGroups: List<PurposeChoiceGroup>,
            displayId: String,
            channel: ConsentMaxChannel
        ) {
            withContext(Dispatchers.IO) {
                val baseUrl = config.baseUrl ?: ConsentMAXBaseURL.PROD.url

                val apiPath = "${retailer.id}/track/event"
                val data = JSONObject()
                data.put("choices", JSONArray(purposeChoiceGroups.flatMap { it.purposeChoices }.map { it.toJson() }))
                val userData = JSONObject()
                config.userContext?.toJson()?.forEach { (key, value) ->
                    userData.put(key, value)
                }
                data.put("user", userData)
                val contextData = JSONObject()
                contextData.put("channel", channel.name)
                config.dialogContext?.toJson()?.forEach { (key, value) ->
                    contextData.put(key, value)
                }
                data.put("context", contextData)
                // These are top-level keys, while the context maps go into nested objects, so
                // neither context map can overwrite them.
                data.put("display_id", displayId)
                data.put("event_name", analyticsEvent.value)

                return@withContext apiRequest(
                    jwtToken = jwtToken,
                    baseUrl = baseUrl,
                    path = apiPath,
                    data = data,
                    debugPrint = config.debugPrint,
                    onError = { response ->
                        throw ConsentMAXException("Failed to track event: ${response.code} ${response.message}")
                    },
                    onSuccess = {
                        if (config.debugPrint) {
                            // Logs only the event name, not the payload that was sent.
                            println("Event tracked: ${analyticsEvent.value}")
                        }
                    }
                )
            }
        }
    }
}
