/*
 * Sealed, serializable exception hierarchy for network failures; each case carries a detail
 * message, and two checks test which case an error is.
 */
package elsavia.network.errors

import kotlinx.serialization.Serializable

/**
 * Represents errors that can occur during network operations.
 */
@Serializable
sealed class BLGNetworkError : Exception() {

    /**
     * Only this case and ServerError carry a numeric code.
     */
    @Serializable
    data class ClientError(val code: Int, val detailMessage: String) : BLGNetworkError()

    @Serializable
    data class ServerError(val code: Int, val detailMessage: String) : BLGNetworkError()

    @Serializable
    data class NoConnectivity(val detailMessage: String) : BLGNetworkError()

    @Serializable
    data class Unauthorized(val detailMessage: String) : BLGNetworkError()

    @Serializable
    data class Forbidden(val detailMessage: String) : BLGNetworkError()

    /**
     * True only for NoConnectivity; ServerError and the other cases return false.
     */
    fun isConnectivityError(): Boolean {
        return this is NoConnectivity
    }

    /**
     * Forbidden returns false here; only Unauthorized matches.
     */
    fun isUnauthorizedError(): Boolean {
        return this is Unauthorized
    }
}
