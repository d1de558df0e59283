package com.quavitro.conversation.sdk.feature.graphql

import com.quavitro.conversation.sdk.QuaviTroSDK
import kotlinx.coroutines.CancellationException

/**
 * Outcome of a call to the SDK's backend: a value, or the error that a callback can be failed with.
 */
internal sealed interface ApiResponse<out T> {
    data class Success<out T>(val data: T) : ApiResponse<T>

    class Error(cause: Throwable) : QuaviTroSDK.Error(cause.message, cause), ApiResponse<Nothing>

    companion object {
        val EmptySuccess: ApiResponse<Unit> = Success(Unit)
    }
}

/**
 * Runs one backend call; an exception it throws becomes an Error response.
 */
internal suspend fun <T> apiCall(call: suspend () -> ApiResponse<T>): ApiResponse<T> = try {
    call()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    ApiResponse.Error(e)
}
