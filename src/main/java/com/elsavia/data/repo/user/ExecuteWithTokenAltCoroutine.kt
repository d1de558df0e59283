/*
 * Turns a token-taking callback call into a suspending one. The stored token, which may be null,
 * is passed through unchanged. The success callback resumes with the value and the failure
 * callback throws the error.
 */
package com.elsavia.data.repo.user

import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Utility wrapper to convert callback based API into coroutines.
 */
internal class ExecuteWithTokenAltCoroutine<T : Any>(
    private val action: (token: String?, success: (T) -> Unit, failure: (JaltaLiaError) -> Unit) -> Unit,
    private val token: String?
) {
    /**
     * The coroutine stays suspended until the action invokes a callback. If the action never calls
     * either one, execute never returns.
     */
    suspend fun execute(): T = suspendCoroutine { cont ->
        action(
            token,
            { data: T -> cont.resumeWith(Result.success(data)) },
            { error: JaltaLiaError -> cont.resumeWithException(error) }
        )
    }
}
