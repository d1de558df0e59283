/*
 * Error callback for a token refresh that ends the waiting coroutine with a failure. It logs the
 * error with the attempt counter, puts the current access token into the repo's invalidatedTokens
 * set, and resumes the continuation with an AuthException built from the SDK error.
 */
package com.elsavia.data.repo.user

import co.jaltalia.identity.sdk.core.models.AuthToken
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import com.elsavia.data.utils.AuthException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import timber.log.Timber

internal class RefreshTokenFailure(
    private val counter: Int,
    private val currentToken: AuthToken,
    private val continuation: Continuation<AuthToken>,
    private val repo: JaltaLiaRepo
) : (JaltaLiaError) -> Unit {
    override fun invoke(error: JaltaLiaError) {
        Timber.e(error, "Refresh token ($counter) : error refreshing the auth token")
        // A null access token is skipped, so on a failed refresh nothing may be added to
        // invalidatedTokens.
        currentToken.accessToken?.let { repo.invalidatedTokens.add(it) }
        continuation.resumeWithException(AuthException.from(error))
    }
}
