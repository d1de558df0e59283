/*
 * Rewrites every outgoing request so its Accept header lists seven preview media types as one
 * comma-separated value, leaving the rest of the request unchanged.
 */
package com.quavitro.conversation.sdk.feature.graphql.interceptor

import okhttp3.Interceptor
import okhttp3.Response

internal class AddPreviewInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // joinToString separates with ", " by default, so this is one Accept value listing every
        // preview media type.
        val headerValue = listOf(
            "application/vnd.quavitro.mobile-sdk-preview+json",
            "application/vnd.quavitro.unified-sdk-preview+json",
            "application/vnd.quavitro.get-conversation-preview+json",
            "application/vnd.quavitro.search-closed-conversations-preview+json",
            "application/vnd.quavitro.visitor-authenticate-preview+json",
            "application/vnd.quavitro.visitor-profile-preview+json",
            "application/vnd.quavitro.visitor-conversation-custom-data-preview+json"
        ).joinToString()

        // header() replaces any Accept value set earlier in the chain rather than adding a second
        // one, so only these media types are sent.
        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("Accept", headerValue)
                .build()
        )
    }
}
