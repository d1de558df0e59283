/*
 * Adds an `X-Apps-Platform` header to every request, and adds `x-api-key` only when the request
 * lacks a non-empty `Authorization` header. The check sees only headers already on the request
 * when it reaches this interceptor. Its position relative to the interceptor that sets
 * `Authorization` therefore decides which branch runs.
 */
package elsavia.network.interceptors

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain

class BLGSessionConfigurationInterceptor(
    private val platform: String,
    private val apiKey: String
) : HttpInterceptor {

    override suspend fun intercept(
        request: HttpRequest,
        chain: HttpInterceptorChain
    ): HttpResponse {
        println("Intercepting request. Adding X-Apps-Platform and x-api-key headers")

        // An `Authorization` header with an empty value counts as absent, so that request gets
        // both the platform and API key headers.
        return when {
            // Handle Authorization header exists
            request.headers.any { (name, value) ->
                name.equals("Authorization", ignoreCase = true) && value.isNotEmpty()
            } -> {
                // Just add platform header when Authorization exists
                chain.proceed(
                    request.newBuilder()
                        .addHeader("X-Apps-Platform", platform)
                        .build()
                )
            }

            else -> {
                // Add both headers when no Authorization exists
                chain.proceed(
                    request.newBuilder()
                        .addHeader("X-Apps-Platform", platform)
                        .addHeader("x-api-key", apiKey)
                        .build()
                )
            }
        }
    }
}
