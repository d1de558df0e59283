/*
 * Builds a Ktor HttpClient for JSON calls to one base URL. The Builder collects settings through
 * chained setters, and build checks the required ones before handing a configuration block to
 * buildHttpClient. That block installs default request data (URL, JSON content type, bearer token,
 * API key), lenient JSON, timeouts and header-masking logging. The token is read from the
 * authenticating provider while requests are built, so a provider whose token changes is seen by
 * later requests.
 */
package elsavia.core

import io.ktor.client.HttpClient
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

 /**
  * The private constructor means clients are made only through Builder.
  */
 class BLGHttpClientFactory private constructor() {
     class Builder {
         private  var authenticatingProvider: BFFSessionAuthenticating?= null
         private  var sessionConfiguration: BFFSessionConfiguring?= null
         private  var baseUrl: String ?= null
         private  var apiKey: String ?= null
         private  var enableLog: Boolean = false
         /**
          * These timeouts default to 15000 ms each unless a setter overrides them.
          */
         private  var requestTimeoutMillis: Long = 15000L
         private  var connectTimeoutMillis: Long = 15000L
         private  var socketTimeoutMillis: Long = 15000L
        
        fun setBaseUrl(baseUrl: String) = apply{
            this.baseUrl = baseUrl
        }

        fun setEnableLog(enableLog: Boolean) = apply{
            this.enableLog = enableLog
        }

        fun setAuthenticatingProvider(authenticatingProvider: BFFSessionAuthenticating) = apply{
            this.authenticatingProvider = authenticatingProvider
        }

        fun setSessionConfiguration(sessionConfiguration: BFFSessionConfiguring) = apply {
            this.sessionConfiguration = sessionConfiguration
        }

        fun setRequestTimeoutMillis(timeout: Long) = apply{
            this.requestTimeoutMillis = timeout
        }

        fun setConnectTimeoutMillis(timeout: Long) = apply{
            this.connectTimeoutMillis = timeout
        }

        fun setSocketTimeoutMillis(timeout: Long) = apply{
            this.socketTimeoutMillis = timeout
        }

        fun setApiKey(apiKey: String) = apply {
            this.apiKey = apiKey
        }

        fun build(): HttpClient{
            // Checks run in this order, so a builder with nothing set fails on the missing auth
            // provider first. An empty base URL fails the same way as a null one, but a missing
            // API key is not checked.
            return when{
                authenticatingProvider == null -> throw IllegalArgumentException("Auth Token Provider must be provided")
                sessionConfiguration == null -> throw IllegalArgumentException(IllegalArgumentException("Session Configuration must be provided").toString())
                baseUrl == null || baseUrl!!.isEmpty() ->  throw IllegalArgumentException("Base URL must be provided")
                else -> {
                    buildHttpClient {
                        // With expectSuccess on, Ktor throws for non-2xx responses instead of
                        // returning them.
                        expectSuccess = true

                        // Ktor applies this block to each outgoing request, so the headers below
                        // are set per request.
                        install(DefaultRequest){
                            baseUrl?.let { u -> url(u) }
                            contentType(ContentType.Application.Json)
                            accept(ContentType.Application.Json)
                            headers {
                                // If the provider has no token, the Authorization header is left
                                // off.
                                val  token = authenticatingProvider?.authToken
                                token?.let { t-> header("Authorization", "Bearer $t") }
                                header("x-api-key", apiKey)
                            }

                            
                        }

                        // The JSON decoder accepts lenient input, skips unknown keys and matches
                        // enum names in any case. Encoding writes default values and leaves out
                        // null fields.
                        install(ContentNegotiation){
                            json(
                                Json {
                                    isLenient = true
                                    ignoreUnknownKeys = true
                                    explicitNulls = false
                                    encodeDefaults = true
                                    decodeEnumsCaseInsensitive = true
                                }
                            )
                        }

                        install(HttpTimeout){
                            requestTimeoutMillis = this@Builder.requestTimeoutMillis
                            connectTimeoutMillis = this@Builder.connectTimeoutMillis
                            socketTimeoutMillis = this@Builder.socketTimeoutMillis
                        }

                        install(Logging){
                            // Log lines go to standard output through println.
                            logger = object : Logger {
                                override fun log(message: String) {
                                    println(message)
                                }
                            }
                            // With enableLog false nothing is logged, but the logging plugin stays
                            // installed.
                            level = if (enableLog) LogLevel.ALL else LogLevel.NONE
                            // Keep credentials out of the printed request headers
                            sanitizeHeader { header -> header == HttpHeaders.Authorization || header == "x-api-key" }
                        }

                    }
                }
            }
        }

    }


}
