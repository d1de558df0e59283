/*
 * Success callback for SDK init. It shares its flags, error slot, provider list and continuation
 * with the social-load callbacks, so whichever of the two steps finishes last resumes the
 * suspended caller.
 */
package com.elsavia.data.repo.user

import co.jaltalia.identity.sdk.core.Provider
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import timber.log.Timber

class InitSdkSuccess(
    private val loadSocialFinish: Ref.BooleanRef,
    private val currentException: Ref.ObjectRef<JaltaLiaError>,
    private val continuation: Continuation<List<Provider>>,
    private val repo: JaltaLiaRepo,
    private val currentProviders: Ref.ObjectRef<List<Provider>>,
    private val initFinish: Ref.BooleanRef
) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        Timber.d("R5 SDK init Success")
        if (loadSocialFinish.element) {
            // An error stored earlier by a social-load failure takes priority, so the caller gets
            // that error instead of success.
            if (currentException.element != null) {
                continuation.resumeWithException(currentException.element!!)
            } else {
                // The repo is marked initialized only when both steps succeeded. It then resumes
                // with the provider list that the social-load success stored.
                repo.isInitialized = true
                continuation.resume(currentProviders.element)
            }
        } else {
            // Social load is still pending: record that init is finished and let that callback
            // resume.
            initFinish.element = true
        }
    }
}
