package com.quavitro.conversation.sdk.feature.graphql.interceptor

import com.quavitro.conversation.sdk.QuaviTroSDK
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend which platform and version of the SDK sends the request.
 */
internal class AddVersionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("X-SDK-Platform", QuaviTroSDK.environment.getPlatform())
                .header("X-SDK-Version", QuaviTroSDK.VERSION)
                .build()
        )
    }
}
