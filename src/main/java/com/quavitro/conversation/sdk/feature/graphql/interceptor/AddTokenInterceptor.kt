/*
 * Adds a bearer Authorization header carrying the visitor JWT, which is read from preferences on
 * every request so the next call picks up a token refreshed elsewhere.
 */
package com.quavitro.conversation.sdk.feature.graphql.interceptor

import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import okhttp3.Interceptor
import okhttp3.Response

internal class AddTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken: String = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_JWT_TOKEN, "")

        // header() replaces any Authorization value already on the request rather than adding a
        // second one.
        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .build()
        )
    }
}
