package com.quavitro.conversation.sdk.model.graphql.interceptors

import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import okhttp3.Interceptor
import okhttp3.Response

internal class AddTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read on every request, so a token stored by a refresh applies to the next
        // call.
        val accessToken: String = PreferencesManager.find(PreferencesManager.Preferences.visitorJwtToken, "")

        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .build()
        )
    }
}
