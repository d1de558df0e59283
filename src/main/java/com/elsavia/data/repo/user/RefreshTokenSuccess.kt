/*
 * Success callback for a token refresh that passes the new token through repo.debug and then
 * either rejects or stores the result. A result with no refresh token counts as a failure: the old
 * and new access tokens both go into the repo's invalidated set, and the coroutine resumes with an
 * AuthException wrapping cause. Otherwise the token and refreshed auth data go into authHolder,
 * and the coroutine resumes with the token.
 */
package com.elsavia.data.repo.user

import co.jaltalia.identity.sdk.core.models.AuthToken
import com.elsavia.data.utils.AuthData
import com.elsavia.data.utils.AuthException
import com.elsavia.data.utils.AuthHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber

internal class RefreshTokenSuccess(
    private val counter: Int,
    private val repo: JaltaLiaRepo,
    private val cause: Throwable,
    private val authHolder: AuthHolder,
    private val continuation: Continuation<AuthToken>,
    private val currentToken: AuthToken,
) : (AuthToken) -> Unit {
    override fun invoke(newToken: AuthToken) {
        Timber.d("Refresh token ($counter) : token refreshed successfully")
        val debugToken = repo.debug(newToken)
        // A refresh that returns an access token without a refresh token would give a session that
        // can't be refreshed again, so it is rejected here.
        if (debugToken.refreshToken == null) {
            val exception = AuthException("No refresh token obtained", cause)
            Timber.e(exception, "Refresh token ($counter) : error during refresh token")
            currentToken.accessToken?.let { repo.invalidatedTokens.add(it) }
            debugToken.accessToken?.let { repo.invalidatedTokens.add(it) }
            continuation.resumeWithException(exception)
        } else {
            // The holder is written before resume, so code that continues after the suspended
            // refresh already sees the new token and auth data.
            authHolder.token = debugToken
            authHolder.authData = AuthData.getData(authHolder.authData)
            continuation.resume(debugToken)
        }
    }
}
