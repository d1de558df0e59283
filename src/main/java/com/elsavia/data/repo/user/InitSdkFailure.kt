/*
 * Failure callback for SDK init, which races with the social-load callbacks over shared flags, an
 * error slot and one continuation, so that the step finishing last resumes the caller.
 */
package com.elsavia.data.repo.user

import co.jaltalia.identity.sdk.core.Provider
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

class InitSdkFailure(
    private val loadSocialFinish: Ref.BooleanRef,
    private val continuation: Continuation<List<Provider>>,
    private val initFinish: Ref.BooleanRef,
    private val currentException: Ref.ObjectRef<JaltaLiaError>
) : (JaltaLiaError) -> Unit {
    override fun invoke(error: JaltaLiaError) {
        // Social load already done, so this is the last step and it fails the coroutine now.
        if (loadSocialFinish.element) {
            continuation.resumeWithException(error)
        } else {
            // Init is first to finish: set the flag and keep the error for the social-load
            // callback to throw.
            initFinish.element = true
            currentException.element = error
        }
    }
}
