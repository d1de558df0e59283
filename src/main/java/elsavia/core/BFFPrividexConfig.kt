/*
 * Provides an API key together with an issuer value.
 */
package elsavia.core

interface BFFPrividexConfig {
    val apiKey: String
    val issuer: String
}
