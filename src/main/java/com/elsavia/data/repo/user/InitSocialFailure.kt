/*
 * Failure callback for social-provider loading, the counterpart of InitSdkFailure in the two-step
 * init race. It ends the coroutine only if SDK init has already finished.
 */
package com.elsavia.data.repo.user

import co.jaltalia.identity.sdk.core.Provider
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import timber.log.Timber

class InitSocialFailure(
    private val initFinish: Ref.BooleanRef,
    private val continuation: Continuation<List<Provider>>,
    private val loadSocialFinish: Ref.BooleanRef,
    private val currentException: Ref.ObjectRef<JaltaLiaError>
) : (JaltaLiaError) -> Unit {
    override fun invoke(error: JaltaLiaError) {
        Timber.e(error, "R5 SDK load social error ${error.message}")
        // Init already finished, whether it succeeded or failed, so this error is thrown to the
        // caller.
        if (initFinish.element) {
            continuation.resumeWithException(error)
        } else {
            // This step finished first: store the error so the init-success callback rethrows it
            // instead of resuming.
            loadSocialFinish.element = true
            currentException.element = error
        }
    }
}
