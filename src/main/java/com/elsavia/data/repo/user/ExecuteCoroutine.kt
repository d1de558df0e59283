/*
 * Turns a callback-style call into a suspending one: the action gets a success callback that
 * resumes with its value and a failure callback that resumes by throwing the error.
 */
package com.elsavia.data.repo.user

import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Utility wrapper to convert callback based API into coroutines.
 */
internal class ExecuteCoroutine<out T : Any>(
    private val action: (success: (T) -> Unit, failure: (JaltaLiaError) -> Unit) -> Unit
) {
    /**
     * Suspends until the action calls one of the callbacks; calling a second one throws, because a
     * continuation can be resumed only once.
     */
    suspend fun execute(): T = suspendCoroutine { cont ->
        action(
            { data: T -> cont.resumeWith(Result.success(data)) },
            { error: JaltaLiaError -> cont.resumeWithException(error) }
        )
    }
}
