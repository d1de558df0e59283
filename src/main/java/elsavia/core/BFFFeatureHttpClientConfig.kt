/*
 * Groups what a feature's HTTP client needs: authentication, session settings, base URLs and an
 * API key. Logging is off by default, and the default timeouts are 30 s per request and 10 s each
 * for connect and socket.
 */
package elsavia.core

abstract class BFFFeatureHttpClientConfig() {
    abstract val authenticatingProvider: BFFSessionAuthenticating
    abstract val sessionConfiguration: BFFSessionConfiguring
    abstract val baseUrlConfiguration: BFFBaseUrlConfiguring
    abstract val apiKey: String


    open val enableLog: Boolean = false
    open val requestTimeoutMillis: Long = 30000L
    open val connectTimeoutMillis: Long = 10000L
    open val socketTimeoutMillis: Long = 10000L
}
