/*
 * Watches GraphQL responses for an expired-token error, refreshes the visitor token and replays
 * the request once. intercept peeks at the body, scans its errors array and, on a match, calls
 * refreshTokenAndRetry. That method blocks on the SDK refresh and compares the stored token before
 * and after the refresh.
 */
package com.quavitro.conversation.sdk.feature.graphql.interceptor

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

internal class RefreshTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        // peekBody buffers a copy of the whole body, so the original stays readable by the caller.
        val body = response.peekBody(Long.MAX_VALUE).string()

        try {
            val errors = JSONObject(body).getJSONArray("errors")
            var hasTokenExpiryError = false
            for (i in 0 until errors.length()) {
                val error = errors.getJSONObject(i)
                // Error code 1000 signals an expired visitor token
                if (error.has("extensions") &&
                    error.getJSONObject("extensions").has("code") &&
                    error.getJSONObject("extensions").get("code") == 1000
                ) {
                    hasTokenExpiryError = true
                    break
                }
            }

            if (hasTokenExpiryError) {
                // When a retry happens, the first response is closed to release its connection.
                // When there is no new token, the original error response is passed on.
                refreshTokenAndRetry(chain)?.let {
                    response.close()
                    response = it
                }
            }
        } catch (e: JSONException) {
            // Not a GraphQL error payload: the response is returned as-is
        }

        return response
    }

    private fun refreshTokenAndRetry(chain: Interceptor.Chain): Response? {
        log(Logger.Level.VERBOSE, "Token expired, refreshing")
        val oldToken = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_JWT_TOKEN, "")
        // runBlocking holds the OkHttp thread until the refresh call returns, so the preference
        // below is read only after the refresh.
        runBlocking {
            QuaviTroSDK.refreshVisitorToken()
        }
        val newToken = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_JWT_TOKEN, "")
        // A blank or unchanged token yields null and no retry. The retried response is not scanned
        // again.
        if (newToken.isNotBlank() && newToken != oldToken) {
            log(Logger.Level.VERBOSE, "Retrying with refreshed token")
            return chain.proceed(
                chain.request().newBuilder()
                    .header("Authorization", "Bearer $newToken")
                    .build()
            )
        }
        return null
    }
}
