/*
 * Turns the identity SDK's callback API into suspend functions for signup, login, password reset
 * and change, profile edits, phone and e-mail changes, MFA and step-up. Calls go through execute,
 * executeWithToken or refreshAccessToken, and each of these first awaits init. init starts the SDK
 * and loads the social providers once, guarded by a mutex. Token calls read the token from the
 * caller's AuthHolder. On a 401 they refresh it under the same mutex and retry once, and
 * refreshAccessToken keeps a list of access tokens whose refresh failed. A profile update also
 * triggers a cart refresh through CartRepo.
 */
package com.elsavia.data.repo.user

import android.app.Activity
import android.content.Context
import android.net.Uri
import co.jaltalia.identity.sdk.core.Provider
import co.jaltalia.identity.sdk.core.ProviderCreator
import co.jaltalia.identity.sdk.core.JaltaLia
import co.jaltalia.identity.sdk.core.models.AuthToken
import co.jaltalia.identity.sdk.core.models.CredentialMfaType
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import co.jaltalia.identity.sdk.core.models.SdkConfig
import co.jaltalia.identity.sdk.core.models.requests.ProfileSignupRequest
import co.jaltalia.identity.sdk.core.models.requests.StartStepUpAuthTokenFlow
import co.jaltalia.identity.sdk.core.models.requests.UpdatePasswordRequest
import co.jaltalia.identity.sdk.core.models.responses.ListMfaCredentials
import co.jaltalia.identity.sdk.core.models.responses.StartMfaPasswordlessResponse
import co.jaltalia.identity.sdk.facebook.FacebookProvider
import co.jaltalia.identity.sdk.google.GoogleProvider
import co.jaltalia.identity.sdk.webview.WebViewProvider
import com.elsavia.data.R
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.utils.AuthData
import com.elsavia.data.utils.AuthException
import com.elsavia.data.utils.AuthHolder
import com.elsavia.data.utils.Credentials
import com.elsavia.data.utils.CredentialsType
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.is401
import com.elsavia.data.utils.takeIfNotBlank
import com.elsavia.data.utils.https
import com.elsavia.data.utils.shouldUpdateCivility
import com.elsavia.data.utils.updateCivility
import com.elsavia.data.utils.setPasswordAsUpdated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * activity is read only once, when reach5 is first built. With an activity, the Google, Facebook
 * and WebView providers are registered; without one, the SDK gets an empty provider list.
 */
open class JaltaLiaRepo(
    protected val context: Context,
    protected val cartRepo: CartRepo,
    protected val environmentManager: EnvironmentManager,
    open val activity : Activity? = null
) : BaseRepo() {

    /**
     * Host read from a string resource and shared by both redirect URIs below. Lazy, so the
     * resource is read on first use rather than at construction.
     */
    protected val redirectHost by lazy { context.getString(R.string.reach5_redirect_host) }

    /**
     * Built by context.https from the shared host and the authentication path resource. Its string
     * form is the redirect passed to updateEmail and startStepUp.
     */
    val authenticationRedirectUri: Uri by lazy {
        context.https(
            redirectHost,
            R.string.reach5_redirect_authentication_path
        )
    }
    val authenticationRedirectUrl by lazy {
        authenticationRedirectUri.toString()
    }

    /**
     * Built the same way from the reset-password path. Its string form is passed only by
     * requestPasswordResetWithEmail; the phone variant sends no redirect.
     */
    val resetPasswordRedirectUri: Uri by lazy {
        context.https(
            redirectHost,
            R.string.reach5_redirect_reset_password_path
        )
    }
    val resetPasswordRedirectUrl by lazy {
        resetPasswordRedirectUri.toString()
    }

    /**
     * Set to true only at the end of a successful init, and only on the main dispatcher. A failed
     * init leaves it false, so the next call runs init again.
     */
    var isInitialized: Boolean = false
        internal set

    /**
     * Shared by init and refreshAccessToken. A Mutex is not reentrant, so refreshAccessToken must
     * call init before it takes the lock. Otherwise a first refresh on an uninitialised repo would
     * wait on itself.
     */
    private val mutex = Mutex()

    protected val config: SdkConfig
        get() {
            val jaltaLia = environmentManager.envConfig.jaltaLia
            return SdkConfig(
                domain = jaltaLia.domain,
                clientId = jaltaLia.clientId,
                scheme = "jaltalia://${jaltaLia.clientId}/callback"
            )
        }

    /**
     * Created on first access and kept afterwards. Later changes to config or activity do not
     * reach this instance.
     */
    protected val reach5: JaltaLia by lazy { JaltaLia(
        config, activity?.let {
            listOf<ProviderCreator>(
                GoogleProvider(),
                FacebookProvider(),
                WebViewProvider()
            )
        } ?: emptyList()
    ) }

    /**
     * Only numbers refresh attempts for the log lines: the first call logs (1), the next (2), and
     * so on. getAndIncrement keeps these numbers distinct across threads.
     */
    private val counter = AtomicInteger(1)

    /**
     * Holds the access tokens whose refresh failed. It is read and extended only while
     * refreshAccessToken holds the mutex, because the failure callback runs while the locked block
     * is suspended.
     */
    internal val invalidatedTokens = ArrayList<String>()

    interface InitListener {
        fun onJaltaLiaInitialized()
    }

    /**
     * Safe to call before every SDK call. After the first success it returns at once. Concurrent
     * first calls queue on the mutex and only one of them initialises.
     */
    suspend fun init(
    ) {
        if (isInitialized) return
        mutex.withLock {
            // Second check inside the lock: a caller that waited on the mutex finds the flag
            // already set by the one that held it, and leaves without initialising again.
            if (isInitialized) return
            withContext(Dispatchers.IO ) {
                // SDK initialisation and provider loading run side by side, and the coroutine
                // resumes only after both callbacks have fired. Example: init succeeds and
                // provider loading fails, so the provider error is thrown. Resuming after only one
                // callback would leave the other's result unread.
                suspendCoroutine<List<Provider>> { cont ->
                    var initDone = false
                    var providersDone = false
                    var providers: List<Provider>? = null
                    var error: JaltaLiaError? = null

                    // resumes once both the SDK initialisation and the social providers loading are over
                    fun resumeIfDone() {
                        if (!initDone || !providersDone) return
                        val failure = error
                        if (failure != null) cont.resumeWithException(failure)
                        else cont.resume(providers.orEmpty())
                    }

                    reach5.initialize(
                        {
                            initDone = true
                            resumeIfDone()
                        },
                        {
                            initDone = true
                            // Keeps only the first error. If both calls fail, the one whose
                            // callback came first is thrown.
                            if (error == null) error = it
                            resumeIfDone()
                        }
                    )
                    reach5.loadSocialProviders(
                        context.applicationContext,
                        {
                            providers = it
                            providersDone = true
                            resumeIfDone()
                        },
                        {
                            providersDone = true
                            if (error == null) error = it
                            resumeIfDone()
                        }
                    )
                }.also {
                    // Set only after the suspended block returned normally. An exception skips
                    // this also block, so the flag stays false.
                    withContext(Dispatchers.Main ) {
                        isInitialized = true
                    }
                }
            }
        }
    }

    /**
     * Refreshes the token held in authHolder so that concurrent callers share one refresh. Each
     * caller records the token it saw on entry. Inside the lock, if the holder's token has changed
     * since then, another caller has already refreshed it, and that newer token is returned
     * without a network call.
     */
    @Throws(AuthException::class)
    suspend fun refreshAccessToken(
        authHolder: AuthHolder,
        exception: Throwable? = null
    ): AuthToken {
        val running = counter.getAndIncrement()
        // Read before the lock, so it is the token this caller failed with. The comparison below
        // needs this token, not whatever is current once the lock is granted.
        val initialToken: AuthToken = authHolder.token
            ?: throw AuthException("no initial auth token", exception)
        if (initialToken.refreshToken == null) throw AuthException("no initial refresh token", exception)

        // Must run outside the lock: init takes the same mutex.
        init()

        // wait a lock
        Timber.d("Refresh token ($running) - ask lock")
        mutex.withLock {

            // Read again under the lock, since a caller that held the mutex before may have
            // replaced or cleared it.
            val currentToken: AuthToken? = authHolder.token
            return when {
                currentToken == null -> {
                    Timber.e("Refresh token ($running) error : current token is null")
                    throw AuthException("null token", exception)
                }
                // Example: two callers fail with token A. The first refresh fails and A is added
                // to the list. The second caller, still holding A, gets an AuthException here and
                // never calls the SDK.
                invalidatedTokens.contains(initialToken.accessToken) -> {
                    Timber.d("Refresh token ($running) : refresh token is already invalidated")
                    throw AuthException("invalidated refresh token", exception)
                }
                // The token is unchanged since entry, so this caller does the refresh. On success
                // the new token is stored in authHolder before resuming. On failure the old access
                // token is added to invalidatedTokens, then the SDK error is thrown.
                currentToken == initialToken -> {
                    Timber.d("Refresh token ($running) : token has to be refreshed")
                    suspendCoroutine<AuthToken> { cont ->
                        reach5.refreshAccessToken(
                            currentToken,
                            { newToken ->
                                authHolder.token = newToken
                                cont.resume(newToken)
                            },
                            { error ->
                                invalidatedTokens.add(currentToken.accessToken)
                                cont.resumeWithException(error)
                            }
                        )
                    }
                }
                else -> {
                    // The holder has a different token than at entry: another caller already
                    // refreshed it, so that token is returned.
                    Timber.d("Refresh token ($running) : token already updated")
                    currentToken
                }
            }
        }
    }

    /**
     * execute une action.
     * Dès que l'action échoue sur une 401 renvoyée par l'API, cete méthode lance une exception
     * AuthException.
     * Les autres erreurs sont relancées telles quelles
     */
    @Throws(AuthException::class)
    protected suspend fun <T> execute(action: (success: (T) -> Unit, failure: (JaltaLiaError) -> Unit) -> Unit): T {
        // Runs before the switch to the IO dispatcher. The action's callbacks then resume the
        // coroutine with the value or the SDK error.
        init()

        return try {
            withContext(Dispatchers.IO) {
                suspendCoroutine { cont ->
                    action(
                        { cont.resume(it) },
                        { cont.resumeWithException(it)}
                    )
                }
            }
        } catch (t: Exception) {
            // Only the 401 case is converted, so callers can tell an expired session apart from
            // other failures.
            throw if (t.is401()) AuthException.from(t) else t
        }
    }

    /**
     * exécute une action avec le token courant ; si elle échoue sur une 401,
     * le token est rafraîchi puis l'action est relancée
     */
    @Throws(AuthException::class)
    suspend fun <T> executeWithToken(
        authHolder: AuthHolder,
        exception: Throwable? = null,
        action: (
            token: AuthToken,
            success: (T) -> Unit,
            failure: (JaltaLiaError) -> Unit
        ) -> Unit
    ): T {
        // Throws before any SDK work if the holder has no token yet.
        var token: AuthToken = authHolder.token ?: throw AuthException("no auth token", exception)

        init()

        // The first attempt uses the token read above. A non-401 failure goes to the caller
        // unchanged.
        try {
            return withContext(Dispatchers.IO) {
                suspendCoroutine { cont ->
                    action(token, { cont.resume(it) }, { cont.resumeWithException(it) })
                }
            }
        } catch (t: Exception) {
            if (!t.is401()) throw t

            // Any refresh failure becomes an AuthException, including a refresh already marked
            // invalid.
            token = try {
                refreshAccessToken(authHolder, t)
            } catch (e: Throwable) {
                throw AuthException.from(e)
            }
            // Retried exactly once with the refreshed token. If this retry fails, even with a 401,
            // the error is thrown unchanged and not converted.
            return withContext(Dispatchers.IO) {
                suspendCoroutine { cont ->
                    action(token, { cont.resume(it) }, { cont.resumeWithException(it) })
                }
            }
        }
    }

    /**
     * Same refresh-and-retry-once logic for actions that are already suspend functions.
     */
    @Throws(AuthException::class)
    suspend fun <T> executeWithToken(
        authHolder: AuthHolder,
        exception: Throwable? = null,
        action: suspend (token: AuthToken) -> T
    ): T {
        var token: AuthToken = authHolder.token ?: throw AuthException("no auth token", exception)

        init()

        try {
            // Runs in the caller's coroutine context; unlike the callback variant, there is no
            // switch to IO.
            return action(token)
         } catch (t: Exception) {
            if (!t.is401()) throw t

            token = try {
                refreshAccessToken(authHolder, t)
            } catch (e: Throwable) {
                throw AuthException.from(e)
            }
            return action(token)
        }
    }

    /**
     * Refreshes before running the action, whether or not the current token still works. A
     * concurrent refresh that already replaced the token is reused instead of repeated.
     */
    suspend fun <T> executeWithFreshToken(
        authHolder: AuthHolder = userRepo,
        action: suspend (token: AuthToken) -> T
    ): T {
        val token = refreshAccessToken(authHolder, null)
        return action(token)
    }

    /****************************************************************************************************
        FLOWS
     ***************************************************************************************************/

    /**
     * SIGNUP
     */
    suspend fun signup(profile: ProfileSignupRequest, redirectUrl: String? = null): AuthToken {
        // Signup returns a token without needing one. A 401 here surfaces as AuthException.
        val result = execute<AuthToken> { onSuccess, onError ->
            reach5.signup(
                profile = profile,
                redirectUrl = redirectUrl,
                success = onSuccess,
                failure = onError
            )
        }
        return debug(result)
    }

    /**
     * Remplace un refresh token vide par null.
     */
    @Deprecated("utiliser plutôt un Model propre")
    fun debug(token: AuthToken) : AuthToken {
        return token.copy(refreshToken = token.refreshToken.takeIfNotBlank())
    }

    suspend fun signup(
        credentials: Credentials,
        redirectUrl: String? = null
    ): AuthToken {
        // The credentials type picks the request field: EMAIL fills email, PHONE fills
        // phoneNumber. The password goes into both.
        val result = execute<AuthToken> { onSuccess, onError ->
            val profile = when (credentials.type) {
                CredentialsType.EMAIL ->
                    ProfileSignupRequest(email = credentials.id, password = credentials.password)

                CredentialsType.PHONE ->
                    ProfileSignupRequest(phoneNumber = credentials.id, password = credentials.password)

                else -> null
            }

            profile?.let {
                reach5.signup(
                    profile = it,
                    redirectUrl = redirectUrl,
                    success = onSuccess,
                    failure = onError
                )
            }
        }
        return debug(result)
    }

    /**
     * LOGIN
     */
    suspend fun loginWithPassword(
        username: String,
        password: String
    ): AuthToken {
        val result = execute<AuthToken> { onSuccess, onError ->
            val isEmail = username.indexOf("@") != -1
            reach5.loginWithPassword(
                email = if (isEmail) username else null,
                phoneNumber = if (isEmail) null else username,
                password = password,
                success = onSuccess,
                failure = onError
            )
        }
        return debug(result)
    }

    /**
     * Not suspending and not routed through init. Success and failure are only logged, so callers
     * do not learn the outcome.
     */
    fun logout() = reach5.logout(
        {
            Timber.d("R5 disconnect success")
        },
        {
            Timber.e(it, "R5 disconnect error ${it.message}")
        }
    )

    /**
     * The e-mail reset sends the reset-password redirect URL with it.
     */
    suspend fun requestPasswordResetWithEmail(email: String) {
        execute<Unit> { onSuccess, onError ->
            reach5.requestPasswordReset(
                email = email,
                redirectUrl = resetPasswordRedirectUrl,
                phoneNumber = null,
                success = onSuccess,
                failure = onError
            )
        }
    }

    /**
     * The phone reset passes no redirect URL.
     */
    suspend fun requestPasswordResetWithPhone(phone: String) {
        execute<Unit> { onSuccess, onError ->
            reach5.requestPasswordReset(
                email = null,
                redirectUrl = null,
                phoneNumber = phone,
                success = onSuccess,
                failure = onError
            )
        }
    }


    /**
     * Completes the e-mail reset with the verification code received by the user. No token is
     * needed.
     */
    suspend fun updatePasswordWithEmail(email: String, code: String, newPassword: String) {
        execute<Unit> { onSuccess, onError ->
            val params = UpdatePasswordRequest.EmailParams(
                email = email,
                verificationCode = code,
                newPassword = newPassword
            )
            reach5.updatePassword(params, onSuccess, onError)
        }
    }

    suspend fun updatePasswordWithPhone(phoneNumber: String, code: String, newPassword: String) {
        execute<Unit> { onSuccess, onError ->
            val params = UpdatePasswordRequest.SmsParams(
                phoneNumber = phoneNumber,
                verificationCode = code,
                newPassword = newPassword
            )
            reach5.updatePassword(params, onSuccess, onError)
        }
    }

    /**
     * Uses FreshAccessTokenParams, so no current password is sent. On a 401 the token is refreshed
     * and the call is retried once.
     */
    @Throws(AuthException::class)
    suspend fun updatePasswordWithFreshToken(authHolder: AuthHolder, newPassword: String) {
        return executeWithToken(authHolder) { token, success, failure ->
            val tokenParams = UpdatePasswordRequest.FreshAccessTokenParams(
                accessToken = token,
                newPassword = newPassword
            )
            reach5.updatePassword(tokenParams, success, failure)
        }
    }

    /**
     * Uses AccessTokenParams, which carry the current password along with the new one.
     */
    suspend fun updatePassword(
        authHolder: AuthHolder,
        currentPassword: String,
        newPassword: String
    ) {
        executeWithToken(authHolder) { token, success, failure ->
            val tokenParams = UpdatePasswordRequest.AccessTokenParams(
                accessToken = token,
                currentPassword = currentPassword,
                newPassword = newPassword
            )
            reach5.updatePassword(tokenParams, success, failure)
        }
    }

    /****************************************************************************************************
        PROFILE
     ***************************************************************************************************/

    suspend fun fetchProfile(authHolder: AuthHolder): Profile =
        executeWithToken(authHolder) { token, success, failure ->
            reach5.getProfile(
                accessToken = token,
                success = success,
                failure = failure
            )
        }

    /**
     * The civility is rewritten before sending when shouldUpdateCivility says so. Otherwise the
     * profile is sent as given.
     */
    @Throws(AuthException::class)
    suspend fun updateProfile(authHolder: AuthHolder, profile: Profile): Profile? {
        val updatedProfile: Profile? = executeWithToken(authHolder) { token, success, failure ->
            reach5.updateProfile(
                accessToken = token,
                newProfile = if (profile.shouldUpdateCivility()) profile.updateCivility()
                else profile,
                success = success,
                failure = failure
            )
        }
        // The cart flag is reset before the refresh, after the profile update has succeeded. A
        // failed update throws before reaching this line.
        cartRepo.setCartRefreshedAfterProfileUpdate(false)
        try {
            // Errors from the cart refresh are only logged, so the profile update still returns
            // its result.
            supervisorScope {
                cartRepo.refreshCartInfos()
            }
        } catch (ex: Throwable) {
            Timber.e(ex, "error during block refreshCartInfos")
        }
        return updatedProfile
    }

    /**
     * The profile's custom fields for its contact phone number and e-mail, under the names the
     * profile is read with (contactPhoneNumber, contactPhonePrefix, contactEmail); a missing value
     * gives no field.
     */
    fun profileFields(phoneNumber: String?, phoneCountry: CountryModel, email: String?): Map<String, Any> =
        listOfNotNull(
            phoneNumber?.let { "mobile_number1" to it },
            phoneNumber?.let { phoneCountry.phoneCode }?.let { "mobile_prefix1" to it },
            email?.let { "email_address1" to it },
        ).toMap()

    /** The identifiers change through their own flows: an e-mail to confirm, a phone number with a code sent to it. */
    suspend fun updateEmail(authHolder: AuthHolder, email: String): Profile =
        executeWithToken(authHolder) { token, success, failure ->
            reach5.updateEmail(token, email, authenticationRedirectUrl, success, failure)
        }

    /**
     * Unlike updateEmail, no redirect URL is sent. The number is then confirmed through
     * verifyPhoneNumber with the code received.
     */
    suspend fun updatePhoneNumber(authHolder: AuthHolder, phoneNumber: String): Profile =
        executeWithToken(authHolder) { token, success, failure ->
            reach5.updatePhoneNumber(token, phoneNumber, success, failure)
        }

    /**
     * Reads the profile, marks the password as updated, and writes it back through updateProfile,
     * which also refreshes the cart. Any error along the way is logged and gives null.
     */
    suspend fun flagPasswordAsUpdated(authHolder: AuthHolder): Profile? {
        return try {
            val oldProfile = fetchProfile(authHolder)
            val newProfile = oldProfile.setPasswordAsUpdated()
            updateProfile(authHolder, newProfile)
        } catch (t: Throwable) {
            Timber.e(t, "Error flagging password as updated")
            null
        }
    }

    /**
     * Confirms the number with the code sent to it, using the current token with the usual
     * refresh-and-retry-once.
     */
    suspend fun verifyPhoneNumber(
        authHolder: AuthHolder,
        phoneNumber: String,
        verificationCode: String
    ) {
        executeWithToken(authHolder) { token, success, failure ->
            reach5.verifyPhoneNumber(
                accessToken = token,
                phoneNumber = phoneNumber,
                verificationCode = verificationCode,
                success = success,
                failure = failure
            )
        }
    }

    /****************************************************************************************************
        MFA
     ***************************************************************************************************/

    private suspend fun refreshAccessTokenIfNeeded(authHolder: AuthHolder, timeout: Long) {
        // Refreshes when authData is missing or not fresher than the given timeout. It then stores
        // the token and rebuilds authData from the previous one.
        if (!(authHolder.authData?.isFresherThan(timeout) ?: false)) {
            authHolder.token = refreshAccessToken(authHolder, AuthException("force refresh token"))
            authHolder.authData = AuthData.getData(authHolder.authData)
        }
    }

    /**
     * The token is first refreshed if it is not fresh enough, then the credentials are listed with
     * refresh-and-retry-once on a 401.
     */
    suspend fun listMfaCredentials(authHolder: AuthHolder): ListMfaCredentials? {
        refreshAccessTokenIfNeeded(authHolder, 300000)
        return executeWithToken(authHolder) { token, success, failure ->
            reach5.listMfaCredentials(token, success, failure)
        }
    }

    suspend fun startMFAEmailRegistration(authHolder: AuthHolder) {
        refreshAccessTokenIfNeeded(authHolder, 300000)
        return executeWithToken(authHolder) { token, success, failure ->
            reach5.startMfaEmailRegistration(token, null, success, failure)
        }
    }

    /**
     * No freshness check here, unlike the start of the registration; only the 401 retry applies.
     */
    suspend fun verifyMFAEmailRegistration(authHolder: AuthHolder, verificationCode: String) {
        return executeWithToken(authHolder) { token, success, failure ->
            reach5.verifyMfaEmailRegistration(
                token,
                verificationCode,
                success,
                failure
            )
        }
    }

    /**
     * The activity parameter shadows the class's activity property, so the one passed here goes to
     * the SDK. The token is made fresh first, then the step-up starts with the authentication
     * redirect URL and the fixed scope set below.
     */
    suspend fun startStepUp(
        authHolder: AuthHolder,
        authType: CredentialMfaType = CredentialMfaType.email,
        activity: Activity?
    ): StartMfaPasswordlessResponse? {

        refreshAccessTokenIfNeeded(authHolder, 300000)
        return executeWithToken(authHolder) { token, success, failure ->
            reach5.startStepUp(
                StartStepUpAuthTokenFlow(token, activity = activity),
                authType,
                authenticationRedirectUrl,
                setOf(
                    "address",
                    "bl:contact.contact:read:self",
                    "bl:contact.contact:write:self",
                    "bl:customer.aftersale.intervention:read:self",
                    "bl:customer.customer:read:self",
                    "bl:customer.customer:write:self",
                    "bl:customer.delivery:read:all",
                    "bl:customer.delivery:read:self",
                    "bl:customer.invoice:read:all",
                    "bl:customer.invoice:read:self",
                    "bl:customer.loyalty:read:self",
                    "bl:customer.loyalty:write:self",
                    "bl:customer.review:read:self",
                    "bl:customer.review:write:self",
                    "bl:customer.sale:read:self",
                    "bl:customer.sale:write:self",
                    "bl:customer.subscribe:write:self",
                    "bl:sales.sale:read:self",
                    "bl:service.aftersale.folder:read:self",
                    "bl:service.giftcard.debit.request:all",
                    "bl:service.giftcard:read:all",
                    "bl:service.insurance.contract:read:self",
                    "bl:service.insurance.request:self",
                    "bl:service.insurance:read:self",
                    "email",
                    "events",
                    "full_write",
                    "mfa",
                    "offline_access",
                    "openid",
                    "phone",
                    "profile",
                    "mfa"
                ),
                success,
                failure,
                "home"
            )
        }
    }

    /**
     * Finishes the step-up with the challenge id and the code. The new token is stored in
     * authHolder before the result is returned.
     */
    suspend fun endStepUp(authHolder: AuthHolder, challengeId: String?, verificationCode: String?, activity: Activity?): AuthToken? {

        return executeWithToken(authHolder) { token, success, failure ->
            reach5.endStepUp(
                challengeId,
                verificationCode,
                {
                    // The holder is updated inside the success callback, before the coroutine
                    // resumes. The caller therefore sees the new token and fresh authData as soon
                    // as the call returns.
                    authHolder.token = it
                    authHolder.authData = AuthData.getData(true)
                    success(it)
                    },
                failure, activity = activity)
        }
    }



    /****************************************************************************************************
        UTILESSSS
     ***************************************************************************************************/

    @Deprecated("utiliser plutôt un Model propre")
    fun format(date: LocalDate): String = DATE_FORMAT.format(date)

    /**
     * Expects ISO local dates such as "2001-02-03". Other text makes the formatter throw a parse
     * exception.
     */
    @Deprecated("utiliser plutôt un Model propre")
    fun parseLocalDate(string: String): LocalDate =
        LocalDate.parse(string, DATE_FORMAT)

    /**
     * Uses the UTC-zoned ISO date-time formatter.
     */
    @Deprecated("utiliser plutôt un Model propre")
    fun format(date: LocalDateTime): String = DATETIME_FORMAT.format(date)

    /**
     * The zone override converts the date-time to UTC before printing, whatever its own zone.
     */
    @Deprecated("utiliser plutôt un Model propre")
    fun format(date: ZonedDateTime): String = DATETIME_FORMAT.format(date)

    /**
     * Prints the current moment minus one minute, in UTC. Example: a call at 10:00:30 local time
     * prints 09:59:30 of the same zone, converted to UTC.
     */
    @Deprecated("utiliser plutôt un Model propre")
    fun formatNow(): String = format(ZonedDateTime.now().minusMinutes(1))

    companion object {
        const val FIELD_FIRSTNAME_MAX_LENGTH = 20
        const val FIELD_LASTNAME_MAX_LENGTH = 25
        const val FIELDS_ADDRESS_LENGTH = 35

        // Plain ISO year-month-day, with no time or zone.
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

        // ISO date-time with UTC as the override zone. It is used by the three date-time format
        // methods above.
        val DATETIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneOffset.UTC)
    }
}
