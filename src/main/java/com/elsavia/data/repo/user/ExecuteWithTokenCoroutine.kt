/*
 * Bridges a token-taking callback call to a suspending call. The nullable token is forwarded as
 * given, success resumes with the result, and failure rethrows the error in the caller.
 */
package com.elsavia.data.repo.user

import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Utility wrapper to convert callback based API into coroutines.
 */
internal class ExecuteWithTokenCoroutine<T : Any>(
    private val action: (token: String?, success: (T) -> Unit, failure: (JaltaLiaError) -> Unit) -> Unit,
    private val token: String?
) {
    /**
     * Exactly one callback should fire, since resuming the same continuation twice throws.
     */
    suspend fun execute(): T = suspendCoroutine { cont ->
        action(
            token,
            { data: T -> cont.resumeWith(Result.success(data)) },
            { error: JaltaLiaError -> cont.resumeWithException(error) }
        )
    }
}
