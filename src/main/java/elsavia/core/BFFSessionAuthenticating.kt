/*
 * Exposes the current auth token, which may be null, and a suspending refresh that can throw
 * AuthException.
 */
package elsavia.core

import com.elsavia.data.utils.AuthException

interface BFFSessionAuthenticating {
    val authToken: String?

    @Throws(AuthException::class)
    suspend fun refreshAuthToken(): String
}
