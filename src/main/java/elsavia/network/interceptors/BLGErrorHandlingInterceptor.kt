/*
 * Converts error HTTP statuses from the rest of the chain into `BLGNetworkError` exceptions, and
 * handles 401 by refreshing the token and resending the request. `intercept` starts
 * `executeWithRetry` at count 0. That method proceeds, inspects the status and recurses with an
 * incremented count, so `maxRetries` bounds how many refreshes one request can trigger. Any status
 * outside 400–599 returns the response untouched.
 */
package elsavia.network.interceptors

import elsavia.core.BFFSessionAuthenticating
import elsavia.network.errors.BLGNetworkError

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain

/**
 * Interceptor for handling all BLGNetworkError cases
 */
class BLGErrorHandlingInterceptor(
    private val authenticatingProvider: BFFSessionAuthenticating,
    private val maxRetries: Int = 1
) : HttpInterceptor {

    override suspend fun intercept(
        request: HttpRequest,
        chain: HttpInterceptorChain
    ): HttpResponse =
        executeWithRetry(request, chain, 0)

    /**
     * Each call sends the request once; for a 401 it recurses with `retryCount` increased by one.
     */
    private suspend fun executeWithRetry(
        request: HttpRequest,
        chain: HttpInterceptorChain,
        retryCount: Int
    ): HttpResponse {
        val response = chain.proceed(request)
        val statusCode = response.statusCode

        return when (statusCode) {
            // The 401 and 403 branches come before the 400..499 range, so they get their own
            // errors rather than `ClientError`.
            401 -> {
                println("Unauthorized GraphQL request")
                // With the default `maxRetries` of 1, a first 401 at count 0 refreshes and retries
                // at count 1. A second 401 then hits 1 >= 1 and throws. With `maxRetries` 0, the
                // first 401 throws without refreshing.
                if (retryCount >= maxRetries) {
                    println("Max retries exceeded for unauthorized request")
                    throw BLGNetworkError.Unauthorized("Auth refresh max retries exceeded")
                }

                val refreshedToken = authenticatingProvider.refreshAuthToken()

                if (refreshedToken == null) {
                    println("Token refresh failed")
                    throw BLGNetworkError.Unauthorized("Token refresh failed")
                }

                println("Token refreshed successfully, retrying GraphQL request")
                // Every existing `Authorization` header, matched case-insensitively, is removed
                // before the new one is added, so the retry carries only the refreshed token.
                val newRequest = request.newBuilder()
                    .headers(request.headers.filterNot { it.name.equals("Authorization", ignoreCase = true) })
                    .addHeader("Authorization", "Bearer $refreshedToken")
                    .build()

                executeWithRetry(newRequest, chain, retryCount + 1)
            }

            403 -> {
                println("Forbidden GraphQL request")
                throw BLGNetworkError.Forbidden("Forbidden access attempt")
            }

            in 400..499 -> {
                // `use` closes the body after reading it as UTF-8. A missing body falls back to
                // "Client error".
                val errorMessage = response.body?.use { it.readUtf8() } ?: "Client error"
                println("Client Error in GraphQL request: $errorMessage")
                throw BLGNetworkError.ClientError(response.statusCode, errorMessage)
            }

            in 500..599 -> {
                println("Server Error in GraphQL request")
                throw BLGNetworkError.ServerError(response.statusCode, "Server error")
            }

            else -> {
                // Any other status is passed through unchanged
                response
            }
        }
    }
}
