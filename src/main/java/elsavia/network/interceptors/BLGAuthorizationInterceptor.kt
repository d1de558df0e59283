/*
 * Adds an `Authorization: Bearer <token>` header from the provider's current token to each
 * outgoing Apollo HTTP request. The request is forwarded unchanged when its execution context
 * carries `AnonymousContext` or the provider has no token.
 */
package elsavia.network.interceptors

import elsavia.core.AnonymousContext
import elsavia.core.BFFSessionAuthenticating

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain

/**
 * Interceptor to add `Authorization` header from the authenticating provider,
 * unless the request runs in an anonymous context
 */
class BLGAuthorizationInterceptor(
    private val authenticatingProvider: BFFSessionAuthenticating,
) : HttpInterceptor {

    override suspend fun intercept(
        request: HttpRequest,
        chain: HttpInterceptorChain
    ): HttpResponse {
        println("Intercepting request. Adding Authorization header")

        // The header is added only when both checks pass, so a null token never produces a header.
        // `authToken` is read here and again on the next line.
        return if (request.executionContext[AnonymousContext.Key] == null && authenticatingProvider.authToken != null) {
            chain.proceed(request.newBuilder().addHeader("Authorization", "Bearer " + authenticatingProvider.authToken).build())
        } else {
            chain.proceed(request)
        }
    }
}
