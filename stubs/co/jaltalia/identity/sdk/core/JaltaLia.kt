// Stand-in for the identity SDK's client (the SDK is not served by any registry). A plain sign-in
// service kept in memory: it signs up new accounts and logs in, refreshes and serves profiles only
// for the accounts it was given (addAccount or a sign-up); everything else is refused with the
// service's error descriptions (and, where the app reads one, its message key: an account blocked
// after repeated wrong passwords until its password is reset, a malformed identifier). Access
// tokens are JWTs naming the account. Social providers are listed but their logins are refused.
// Verification codes (password reset, passwordless, MFA, step-up) are written to the log.
package co.jaltalia.identity.sdk.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import co.jaltalia.identity.sdk.core.models.AuthToken
import co.jaltalia.identity.sdk.core.models.CredentialMfaType
import co.jaltalia.identity.sdk.core.models.ErrorData
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.SdkConfig
import co.jaltalia.identity.sdk.core.models.requests.ProfileSignupRequest
import co.jaltalia.identity.sdk.core.models.requests.StartStepUpAuthTokenFlow
import co.jaltalia.identity.sdk.core.models.requests.UpdatePasswordRequest
import co.jaltalia.identity.sdk.core.models.responses.ListMfaCredentials
import co.jaltalia.identity.sdk.core.models.responses.MfaCredential
import co.jaltalia.identity.sdk.core.models.responses.StartMfaPasswordlessResponse
import org.json.JSONObject
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

class JaltaLia(
    val sdkConfig: SdkConfig,
    private val providersCreators: List<ProviderCreator>
) : PasswordlessAuth {

    private class Account(var password: String, var profile: Profile) {
        var pendingCode: String? = null
        /** Wrong passwords in a row; at MAX_FAILED_LOGINS the account is blocked until its password is reset. */
        var failedLogins = 0
        val mfaCredentials = mutableListOf<MfaCredential>()
    }

    private var providers: List<Provider> = emptyList()

    fun initialize(success: (Unit) -> Unit, failure: (JaltaLiaError) -> Unit) = success(Unit)

    fun loadSocialProviders(context: Context, success: (List<Provider>) -> Unit, failure: (JaltaLiaError) -> Unit) {
        providers = providersCreators.map { it.create(context) }
        success(providers)
    }

    fun getProvider(name: String): Provider? = providers.find { it.name == name }

    fun loginWithProvider(name: String, scope: Collection<String>, origin: String, activity: Activity) {
        Log.w(TAG, "login with provider $name refused")
    }

    fun onLoginActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        success: (AuthToken) -> Unit,
        failure: (JaltaLiaError) -> Unit,
        activity: Activity,
        origin: String? = null
    ) = failure(error(400, "No login in progress"))

    fun onLogoutResult(requestCode: Int, intent: Intent?, success: (Unit) -> Unit, failure: (JaltaLiaError) -> Unit) = success(Unit)

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        failure: (JaltaLiaError) -> Unit,
        activity: Activity
    ) = Unit

    fun onStop() = Unit

    fun signup(
        profile: ProfileSignupRequest,
        redirectUrl: String? = null,
        success: (AuthToken) -> Unit,
        failure: (JaltaLiaError) -> Unit
    ) = synchronized(accounts) {
        val id = profile.email ?: profile.phoneNumber
        when {
            id == null -> failure(error(400, DESC_VALIDATION_FAILED))
            accounts.containsKey(key(id)) ->
                failure(if (profile.email != null) error(400, DESC_EMAIL_IN_USE, error = "email_already_exists") else error(400, DESC_PHONE_IN_USE))
            else -> {
                val account = Account(profile.password, Profile(
                    uid = UUID.randomUUID().toString(),
                    email = profile.email,
                    phoneNumber = profile.phoneNumber,
                    emailVerified = false,
                    phoneNumberVerified = false,
                    authTypes = listOf(if (profile.email != null) "password" else "phone_number_password")
                ))
                accounts[key(id)] = account
                success(issueToken(account))
            }
        }
    }

    fun loginWithPassword(
        email: String? = null,
        phoneNumber: String? = null,
        password: String,
        success: (AuthToken) -> Unit,
        failure: (JaltaLiaError) -> Unit
    ) = synchronized(accounts) {
        val account = (email ?: phoneNumber)?.let { accounts[key(it)] }
        when {
            account != null && account.failedLogins < MAX_FAILED_LOGINS && account.password == password -> {
                account.failedLogins = 0
                success(issueToken(account))
            }
            account != null && (account.failedLogins >= MAX_FAILED_LOGINS || ++account.failedLogins == MAX_FAILED_LOGINS) ->
                failure(error(401, DESC_ACCOUNT_BLOCKED, KEY_ACCOUNT_BLOCKED))
            else -> failure(error(401, if (email != null) DESC_EMAIL_OR_PASSWORD else DESC_PHONE_OR_PASSWORD))
        }
    }

    fun refreshAccessToken(authToken: AuthToken, success: (AuthToken) -> Unit, failure: (JaltaLiaError) -> Unit) =
        synchronized(accounts) {
            val account = authToken.refreshToken?.let { refreshTokens.remove(it) }
            if (account == null) failure(error(401, DESC_REVOKED_TOKEN))
            else {
                accessTokens.remove(authToken.accessToken)
                success(issueToken(account))
            }
        }

    fun logout(success: (Unit) -> Unit, failure: (JaltaLiaError) -> Unit) = success(Unit)

    fun requestPasswordReset(
        email: String? = null,
        redirectUrl: String? = null,
        phoneNumber: String? = null,
        success: (Unit) -> Unit,
        failure: (JaltaLiaError) -> Unit
    ) = synchronized(accounts) {
        val account = (email ?: phoneNumber)?.let { accounts[key(it)] }
        when {
            email?.matches(EMAIL) == false || phoneNumber?.matches(PHONE) == false || (email ?: phoneNumber) == null ->
                failure(error(400, DESC_VALIDATION_FAILED, KEY_INVALID_FORM))
            account == null -> failure(error(404, if (email != null) DESC_EMAIL_NOT_FOUND else DESC_PHONE_NOT_FOUND))
            else -> {
                sendCode(account)
                success(Unit)
            }
        }
    }

    fun updatePassword(params: UpdatePasswordRequest, success: (Unit) -> Unit, failure: (JaltaLiaError) -> Unit) =
        synchronized(accounts) {
            val (account, refusal) = when (params) {
                is UpdatePasswordRequest.EmailParams -> byCode(params.email, params.verificationCode)
                is UpdatePasswordRequest.SmsParams -> byCode(params.phoneNumber, params.verificationCode)
                is UpdatePasswordRequest.FreshAccessTokenParams -> byToken(params.accessToken)
                is UpdatePasswordRequest.AccessTokenParams -> byToken(params.accessToken).let { (a, e) ->
                    if (a != null && a.password != params.currentPassword) null to error(400, DESC_PASSWORD_INVALID) else a to e
                }
            }
            when {
                account == null -> failure(refusal!!)
                account.password == params.newPassword -> failure(error(400, DESC_PASSWORD_SAME))
                else -> {
                    account.password = params.newPassword
                    account.pendingCode = null
                    account.failedLogins = 0
                    success(Unit)
                }
            }
        }

    fun getProfile(accessToken: AuthToken, success: (Profile) -> Unit, failure: (JaltaLiaError) -> Unit) =
        withAccount(accessToken, failure) { success(it.profile) }

    fun updateProfile(accessToken: AuthToken, newProfile: Profile, success: (Profile) -> Unit, failure: (JaltaLiaError) -> Unit) =
        withAccount(accessToken, failure) {
            // the identifiers stay those of the account: they change through their own flows
            it.profile = newProfile.copy(uid = it.profile.uid, email = it.profile.email, phoneNumber = it.profile.phoneNumber)
            success(it.profile)
        }

    fun verifyPhoneNumber(
        accessToken: AuthToken,
        phoneNumber: String,
        verificationCode: String,
        success: (Unit) -> Unit,
        failure: (JaltaLiaError) -> Unit
    ) = withAccount(accessToken, failure) {
        if (!checkCode(it, verificationCode)) failure(error(400, DESC_CODE_INVALID))
        else {
            it.profile = it.profile.copy(phoneNumber = phoneNumber, phoneNumberVerified = true)
            success(Unit)
        }
    }

    fun listMfaCredentials(accessToken: AuthToken, success: (ListMfaCredentials) -> Unit, failure: (JaltaLiaError) -> Unit) =
        withAccount(accessToken, failure) { success(ListMfaCredentials(it.mfaCredentials.toList())) }

    fun startMfaEmailRegistration(
        accessToken: AuthToken,
        redirectUrl: String? = null,
        success: (Unit) -> Unit,
        failure: (JaltaLiaError) -> Unit
    ) = withAccount(accessToken, failure) {
        sendCode(it)
        success(Unit)
    }

    fun verifyMfaEmailRegistration(
        accessToken: AuthToken,
        verificationCode: String,
        success: (Unit) -> Unit,
        failure: (JaltaLiaError) -> Unit
    ) = withAccount(accessToken, failure) {
        if (!checkCode(it, verificationCode)) failure(error(400, DESC_CODE_INVALID))
        else {
            it.mfaCredentials.removeAll { c -> c.type == CredentialMfaType.email }
            it.mfaCredentials.add(MfaCredential(null, CredentialMfaType.email, it.profile.email.orEmpty(), it.profile.email, null))
            success(Unit)
        }
    }

    fun startStepUp(
        startStepUpAuthTokenFlow: StartStepUpAuthTokenFlow,
        authType: CredentialMfaType,
        redirectUri: String,
        scope: Collection<String>,
        success: (StartMfaPasswordlessResponse) -> Unit,
        failure: (JaltaLiaError) -> Unit,
        origin: String? = null
    ) = withAccount(startStepUpAuthTokenFlow.authToken, failure) {
        sendCode(it)
        val challengeId = UUID.randomUUID().toString()
        challenges[challengeId] = it
        success(StartMfaPasswordlessResponse(challengeId))
    }

    fun endStepUp(
        challengeId: String?,
        verificationCode: String?,
        success: (AuthToken) -> Unit,
        failure: (JaltaLiaError) -> Unit,
        activity: Activity? = null
    ) = synchronized(accounts) {
        val account = challengeId?.let { challenges[it] }
        if (account == null || verificationCode == null || !checkCode(account, verificationCode)) failure(error(400, DESC_CODE_INVALID, error = "invalid_grant"))
        else {
            challenges.remove(challengeId)
            success(issueToken(account))
        }
    }

    override fun startPasswordless(
        email: String?,
        phoneNumber: String?,
        redirectUrl: String?,
        success: (Unit) -> Unit,
        failure: (JaltaLiaError) -> Unit,
        activity: Activity
    ) = synchronized(accounts) {
        val account = (email ?: phoneNumber)?.let { accounts[key(it)] }
        if (account == null) failure(error(404, if (email != null) DESC_EMAIL_NOT_FOUND else DESC_PHONE_NOT_FOUND))
        else {
            sendCode(account)
            success(Unit)
        }
    }

    override fun verifyPasswordless(
        phoneNumber: String,
        verificationCode: String,
        success: (AuthToken) -> Unit,
        failure: (JaltaLiaError) -> Unit,
        activity: Activity
    ) = synchronized(accounts) {
        val account = accounts[key(phoneNumber)]
        if (account == null || !checkCode(account, verificationCode)) failure(error(400, DESC_CODE_INVALID, error = "invalid_grant"))
        else success(issueToken(account))
    }

    private fun withAccount(token: AuthToken, failure: (JaltaLiaError) -> Unit, block: (Account) -> Unit) =
        synchronized(accounts) {
            val (account, refusal) = byToken(token)
            if (account == null) failure(refusal!!) else block(account)
        }

    private fun byToken(token: AuthToken): Pair<Account?, JaltaLiaError?> =
        accessTokens[token.accessToken]?.let { it to null } ?: (null to error(401, DESC_TOKEN_INVALID))

    private fun byCode(id: String, code: String): Pair<Account?, JaltaLiaError?> {
        val account = accounts[key(id)] ?: return null to error(404, DESC_EMAIL_NOT_FOUND)
        return if (checkCode(account, code)) account to null else null to error(400, DESC_CODE_INVALID)
    }

    private fun checkCode(account: Account, code: String) = account.pendingCode != null && account.pendingCode == code

    private fun sendCode(account: Account) {
        val code = (100000 + random.nextInt(900000)).toString()
        account.pendingCode = code
        Log.i(TAG, "verification code for ${account.profile.email ?: account.profile.phoneNumber}: $code")
    }

    private fun issueToken(account: Account): AuthToken {
        val token = AuthToken(
            accessToken = jwt(account),
            refreshToken = UUID.randomUUID().toString(),
            tokenType = "Bearer",
            expiresIn = 3600
        )
        accessTokens[token.accessToken] = account
        refreshTokens[token.refreshToken!!] = account
        return token
    }

    /**
     * An access token as the service gives one, a JWT whose claims name the account (its uid, e-mail and phone number),
     * by which the backend knows its customer; unsigned, as nothing here checks it.
     */
    private fun jwt(account: Account): String {
        val claims = JSONObject().put("sub", account.profile.uid).put("jti", UUID.randomUUID().toString())
            .put("email", account.profile.email).put("phone_number", account.profile.phoneNumber)
            .put("exp", System.currentTimeMillis() / 1000 + 3600)
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return listOf("""{"alg":"none","typ":"JWT"}""", claims.toString())
            .joinToString(".", postfix = ".") { encoder.encodeToString(it.toByteArray()) }
    }

    /** An error as the service's: its message is the error code (as the app reads it), with its description and message key. */
    private fun error(code: Int, description: String, messageKey: String? = null, error: String = if (code == 401) "invalid_grant" else "invalid_request") =
        JaltaLiaError(error, code = code, data = ErrorData(error = error, errorDescription = description, errorMessageKey = messageKey))

    companion object {
        private const val TAG = "JaltaLia"
        private const val DESC_TOKEN_INVALID = "Access token invalid or expired"
        private const val DESC_REVOKED_TOKEN = "Revoked refresh token"
        private const val DESC_CODE_INVALID = "Invalid verification code"
        private const val DESC_PASSWORD_INVALID = "Invalid old password"
        private const val DESC_PASSWORD_SAME = "password should be different from old password"
        private const val DESC_EMAIL_IN_USE = "Email already in use"
        private const val DESC_PHONE_IN_USE = "Phone number already in use"
        private const val DESC_EMAIL_OR_PASSWORD = "Invalid email or password"
        private const val DESC_PHONE_OR_PASSWORD = "Invalid phone number or password"
        private const val DESC_EMAIL_NOT_FOUND = "Email not found"
        private const val DESC_PHONE_NOT_FOUND = "Phone not found"
        private const val DESC_VALIDATION_FAILED = "Validation failed"
        private const val DESC_ACCOUNT_BLOCKED = "Account blocked after multiple login attempts"
        private const val KEY_ACCOUNT_BLOCKED = "error.accountBlockedAfterMultipleLoginAttempts"
        private const val KEY_INVALID_FORM = "error.invalidForm"
        private const val MAX_FAILED_LOGINS = 5
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val PHONE = Regex("\\+?[0-9]{6,15}")

        private val random = SecureRandom()
        private val accounts = HashMap<String, Account>()
        private val accessTokens = HashMap<String, Account>()
        private val refreshTokens = HashMap<String, Account>()
        private val challenges = HashMap<String, Account>()

        private fun key(id: String) = id.trim().lowercase()

        /** Gives the stand-in an account (an email or a phone number, its password and profile). */
        fun addAccount(identifier: String, password: String, profile: Profile = Profile()) = synchronized(accounts) {
            val isEmail = identifier.contains("@")
            accounts[key(identifier)] = Account(password, profile.copy(
                uid = profile.uid ?: UUID.randomUUID().toString(),
                email = profile.email ?: identifier.takeIf { isEmail },
                phoneNumber = profile.phoneNumber ?: identifier.takeUnless { isEmail },
                authTypes = profile.authTypes ?: listOf(if (isEmail) "password" else "phone_number_password")
            ))
        }
    }
}
