/*
 * Builds a signed HS256 JSON Web Token for a user from the configured issuer and API key.
 * generateJWT encodes a header and a claims object as JSON, base64url-encodes each, joins them
 * with a dot, signs that string with HMAC-SHA256 and appends the encoded signature as a third
 * segment.
 */
package elsavia.network.repositories.implementation

import elsavia.core.BFFPrividexConfig
import elsavia.network.models.prividex.BLGUserIdentifierPrividex
import elsavia.network.repositories.interfaces.IPrividexHelper

import korlibs.crypto.HMAC
import korlibs.crypto.SHA256
import korlibs.crypto.encoding.Base64

import kotlinx.datetime.Clock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class PrividexHelper(private val prividexConfig: BFFPrividexConfig) : IPrividexHelper {
    override fun generateJWT(userIdentifierPrividex: BLGUserIdentifierPrividex): String {
        // The login identifier goes into the token only as the hex SHA-256 digest of its UTF-8
        // bytes, placed in the email claim.
        val email = userIdentifierPrividex.loginIdentifier.hashSha256()

        // Create the JWT header
        val header = Json.encodeToString(
            mapOf("alg" to "HS256", "typ" to "JWT")
        ).base64UrlEncode()

        // Create the JWT payload
        val payload =
            Json.encodeToString(
                buildJsonObject {
                    put("iss", prividexConfig.issuer)
                    put("sub", userIdentifierPrividex.userId)
                    put("email", email)
                    // exp is in whole seconds: integer division truncates, so 1700000000999 ms
                    // becomes 1700000000, and 3600 is then added.
                    put("exp", Clock.System.now().toEpochMilliseconds() / 1000 + 3600) // 1 hour expiration
                }
            ).base64UrlEncode()

        // The signature is computed over exactly these encoded characters, so the header and
        // payload must not change after this point or a verifier's recomputed HMAC will not match.
        val serializedJwtUnsigned = "$header.$payload"

        // Create the JWT signature
        val signature = HMAC.hmacSHA256(prividexConfig.apiKey.encodeToByteArray(), serializedJwtUnsigned.encodeToByteArray())

        return "$serializedJwtUnsigned.${signature.bytes.base64UrlEncode()}"
    }

    private fun String.base64UrlEncode() = this.encodeToByteArray().base64UrlEncode()

    // Standard Base64 turned into the URL-safe alphabet without padding
    private fun ByteArray.base64UrlEncode() = Base64.encode(this).replace("+", "-").replace("/", "_").replace("=", "")

    private fun String.hashSha256(): String = SHA256.digest(encodeToByteArray()).hex
}
