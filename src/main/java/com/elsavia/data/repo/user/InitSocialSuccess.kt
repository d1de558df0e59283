/*
 * Success callback for social-provider loading. It stores the providers, then either completes the
 * coroutine when init is already done or leaves the result for InitSdkSuccess to deliver.
 */
package com.elsavia.data.repo.user

import co.jaltalia.identity.sdk.core.Provider
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import timber.log.Timber

class InitSocialSuccess(
    private val currentProviders: Ref.ObjectRef<List<Provider>>,
    private val initFinish: Ref.BooleanRef,
    private val currentException: Ref.ObjectRef<JaltaLiaError>,
    private val continuation: Continuation<List<Provider>>,
    private val repo: JaltaLiaRepo,
    private val loadSocialFinish: Ref.BooleanRef
) : (List<Provider>) -> Unit {
    override fun invoke(value: List<Provider>) {
        // Stored before the check so that InitSdkSuccess can resume with this list if init
        // finishes later.
        currentProviders.element = value
        Timber.d("R5 SDK load social Success with $value")
        if (initFinish.element) {
            // An init failure that arrived first left its error here, and that error is thrown.
            if (currentException.element != null) {
                continuation.resumeWithException(currentException.element!!)
            } else {
                repo.isInitialized = true
                // For example, init succeeds first and sets initFinish; social load then returns
                // two providers, so the repo is marked initialized and the coroutine resumes with
                // those two.
                continuation.resume(value)
            }
        } else {
            // Init is still running: mark this step finished so the init callback completes the
            // coroutine.
            loadSocialFinish.element = true
        }
    }
}
