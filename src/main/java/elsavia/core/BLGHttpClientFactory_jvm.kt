/*
 * Creates an OkHttp-backed Ktor client, applies the caller's settings, then tunes the OkHttp
 * engine.
 */
package elsavia.core

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.Dispatcher

fun buildHttpClient(
    configure: HttpClientConfig<*>.() -> Unit = {}
): HttpClient {
    return HttpClient(OkHttp) {
        // The caller's block runs before the engine setup below.
        configure()
        engine {
            config {
                // This allows up to 128 concurrent requests, both overall and per host.
                dispatcher(Dispatcher().apply {
                    maxRequests = 128
                    maxRequestsPerHost = 128
                })
                retryOnConnectionFailure(true)

            }
        }
    }
}
