package com.elsavia.data.repo.user

import elsavia.network.models.account.BLGCreateUserOperation
import elsavia.network.models.account.BLGInputIndividualAccount
import elsavia.network.models.account.BLGUserFieldValidation
import co.jaltalia.identity.sdk.core.models.AuthToken
import com.elsavia.data.models.catalog.PromiseUserContext
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.models.user.PerformancePaymentEventInput
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.models.user.rcu.AccountResponse
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.utils.AccountException
import com.elsavia.data.utils.AuthData
import com.elsavia.data.utils.AuthHolder
import com.elsavia.data.utils.Credentials
import com.elsavia.data.utils.SecureUtils
import com.elsavia.data.utils.getString
import com.elsavia.data.utils.isOldAccount
import com.elsavia.data.utils.isPasswordUpdated
import com.elsavia.data.utils.putString
import timber.log.Timber

// User repository: user context lookup, checks on remote account responses,
// the login workflow after a successful authentication, the selected site
// preference, and individual signup validation.
class UserRepoImpl : BaseRepo(), UserRepo {

    companion object {
        private const val SELECTED_SITE = "SELECTED_SITE_ID"
    }

    /**
     * Holds the token and auth data of the login in progress; each fetchAndCheckProfile call
     * replaces it.
     */
    override var tempAuth: AuthHolder.InMemory? = null

    override suspend fun getUserContext(): PromiseUserContext {
        val loyalty = getUserLoyalty()
        val account = getUserRepo().getProfile()
        // Any account not known to be professional, including a null profile, is reported as IND.
        val accountType = if (account?.isProfessional() == true) "PRO" else "IND"

        return PromiseUserContext(loyalty?.getProgram(), accountType)
    }

    /**
     * Returns normally on success. A null response, or a failure, throws AccountException with the
     * response errors, or one generic message when the list is empty.
     */
    private fun handleRCUResponse(response: AccountResponse?) {
        when {
            response == null -> {
                throw AccountException(listOf("Empty response"))
            }
            !response.isSuccess -> {
                if (response.errors.isNotEmpty()) {
                    throw AccountException(response.errors)
                } else {
                    throw AccountException(listOf("Response is not success"))
                }
            }
        }
    }

    private fun handleRCUResponse(response: BLGCreateUserOperation?) {
        when {
            response == null -> {
                throw AccountException(listOf("Empty response"))
            }
            !response.isSuccess() -> {
                if (response.getErrors().isNotEmpty()) {
                    throw AccountException(response.getErrors())
                } else {
                    throw AccountException(listOf("Response is not success"))
                }
            }
        }
    }

    private fun handleRCUResponse(response: BLGUserFieldValidation?) {
        when {
            response == null -> {
                throw AccountException(listOf("Empty response"))
            }
            !response.isSuccess() -> {
                if (response.getErrors().isNotEmpty()) {
                    throw AccountException(response.getErrors())
                } else {
                    throw AccountException(listOf("Response is not success"))
                }
            }
        }
    }

    override suspend fun fetchAndCheckProfile(credentials: Credentials, token: AuthToken, origin: AuthOrigin, cartRepo: CartRepo, userTrackingRepo: UserTrackingRepo, socialLoginProvider: String?): LoginWorkflow {
        // debug
        val newToken = getJaltaLiaRepo().debug(token)
        val authData = AuthData.getData()

        // prepare temp credentials
        tempAuth = AuthHolder.InMemory(newToken, authData)

        // set internals
        setToken(newToken)
        setAuthData(authData)

        // fetch profile
        val profile = getJaltaLiaRepo().fetchProfile(tempAuth!!)
        val userInfo = getUserInfo()
        tempAuth!!.setProfile(userInfo)
        setProfile(userInfo)

        // check verified
        val verified = credentials.isVerified(profile)
        userInfo?.setJaltaLiaSpecificFields(profile, verified)

        // path old account el Elsavia
        if (credentials.isElsavia && isOldAccount(profile) && !isPasswordUpdated(profile) && SecureUtils.checkPasswordStrength(credentials.password) >= 2) {
            // Only own-credential accounts are flagged, and only when the account is old, not yet
            // flagged as updated, and the password scores at least 2 on checkPasswordStrength.
            getJaltaLiaRepo().flagPasswordAsUpdated(tempAuth!!)
        }

        // A null userInfo counts as incomplete, which also blocks the cart link below.
        val isUserComplete = userInfo != null && userInfo.isComplete(getCountryUtils(), getPhoneUtils())

        // cart mngt
        Timber.d("origin => $origin")
        // The anonymous cart is linked only for a complete user; otherwise it stays in place.
        if (cartRepo.hasAnonymousCart() && isUserComplete) {
            Timber.d("Anonymous cart => connecting user and merging cart ")

            // merge carts
            val userId = cartRepo.getAnonymousCart().userId

            // performance
            if (credentials.isElsavia) {
                // With no profile or contact id, the event is sent with an empty id.
                val contactId = getProfile()?.getContactId() ?: ""
                val data = PerformancePaymentEventInput(contactId, type = if (credentials.signup) PerformancePaymentEventType.CONNECTED_CREATION else PerformancePaymentEventType.CONNECTED_PASSWORD)
                // Sends the access token as received, not the one returned by debug.
                userTrackingRepo.trackEventAPIPerformance(data, token.accessToken)
            } else {
                val contactId = getProfile()?.getContactId() ?: ""
                val data = PerformancePaymentEventInput(contactId, type = PerformancePaymentEventType.CONNECTED_NETWORK)
                userTrackingRepo.trackEventAPIPerformance(data, token.accessToken)
            }

            // CHECKOUT is passed through, and every other origin is sent as NORMAL.
            val cartId = if (origin == AuthOrigin.CHECKOUT) getBackForFrontApi().linkCartToAuthenticateCart(userId, AuthOrigin.CHECKOUT) else getBackForFrontApi().linkCartToAuthenticateCart(userId, AuthOrigin.NORMAL)
            setCartId(cartId)
            // Runs only after linkCartToAuthenticateCart returned; if linking throws, the
            // anonymous cart is kept.
            cartRepo.removeAnonymousCart()
        }

        // performance
        // login / create
        if (credentials.isElsavia) {
            val userId = getProfile()?.getContactId() ?: ""
            val data = PerformancePaymentEventInput(userId, type = if (credentials.signup) PerformancePaymentEventType.CONNECTED_CREATION else PerformancePaymentEventType.CONNECTED_PASSWORD)
            userTrackingRepo.trackEventAPIPerformance(data, token.accessToken)
        } else {
            val userId = getProfile()?.getContactId() ?: ""
            val data = PerformancePaymentEventInput(userId, type = PerformancePaymentEventType.CONNECTED_NETWORK)
            userTrackingRepo.trackEventAPIPerformance(data, token.accessToken)
        }

        return LoginWorkflow(
                credentials = credentials,
                token = token,
                profile = profile,
                userInfo = userInfo,
                fromCart = origin == AuthOrigin.CHECKOUT,
                emailVerificationToDo = if (verified) LoginWorkflow.State.DONE else LoginWorkflow.State.TODO,
                socialLoginProvider = socialLoginProvider,
                isUserComplete = isUserComplete,
                userInfoToDo = if (userInfo != null) LoginWorkflow.State.DONE else LoginWorkflow.State.TODO
        )
    }


    override fun getSelectedSiteId(): String? {
        // Returns null when no preferences are available.
        return getPrefs()?.getString(SELECTED_SITE)
    }

    override fun setSelectedSiteId(value: String?) {
        getPrefs()?.putString(SELECTED_SITE, value)
    }

    /**
     * Throws AccountException when validation fails, and returns normally when it passes.
     */
    override suspend fun validateIndividualSignup(input: BLGInputIndividualAccount) {
        val result = getKmm().accountRepository.validateIndividualSignup(input)
        handleRCUResponse(result.checkResult())
    }

}
