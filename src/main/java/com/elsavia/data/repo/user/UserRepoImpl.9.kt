package com.elsavia.data.repo.user

import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import com.elsavia.apollo.queries.type.ProgramLoyalty
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.models.user.rcu.AccountProUpsertData
import com.elsavia.data.models.user.rcu.CompanyInfo
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.utils.AuthData
import com.elsavia.data.utils.AuthException
import com.elsavia.data.utils.AuthHolder
import timber.log.Timber

class UserRepoImpl : BaseRepo(),
    UserRepo {

    companion object

    override suspend fun createOrUpdateAccount(
        workflow: LoginWorkflow?,
        cartRepo: CartRepo?,
        userTrackingRepo: UserTrackingRepo?,
        selectedCompany: CompanyInfo?,
        loyaltyProgram: ProgramLoyalty?
    ): LoginWorkflow? {

        /**
         * Load the saved profile completion form and the consents.
         */
        val commonForm = userRepo.loadProfileCompletionForm()
        val consentsList = userRepo.getConsentsList()

        // The form and consents are loaded first, but nothing is created or updated without a
        // workflow.
        workflow ?: return null

        // An existing RCU profile is only updated with the completion form values
        workflow.rcuProfile?.let {
            // A workflow that already has an RCU profile only gets an update: no sign up, no token
            // refresh and no profile reload.
            it.setProfileInfo(countryUtils, phoneUtils, commonForm, consentsList)

            /**
             * Log profile sensitive information
             */
            logDebugSensitive("New RCU info : $it")

            /**
             * Update RCU profile.
             */
            userRepo.updateProfile(it)
            Timber.d("Profile updated with new info")
            /**
             * Clear the completion form saved values
             */
            userRepo.clearCompletionForm()
            Timber.d("Account completion form cleared")
            Timber.d("Account update success")
            return workflow
        }
        /**
         * In order to get a Elsavia account :
         * 1/ Creates (or logs in to, if it already exists) a JaltaLia account
         */
        val authId = (workflow.credentials ?: return null).let {
            if (it.isElsavia) {
                // Try to create a JaltaLia account with the given credentials (sign up)
                try {
                    val r5Token =
                        jaltaLiaRepo.signup(it, jaltaLiaRepo.authenticationRedirectUrl)
                    Timber.d("R5 profile created")
                    r5Token
                } catch (e: JaltaLiaError) {
                    // Matched on the exact message text; any other JaltaLia error becomes null
                    // and ends in the "Unable to get R5 auth token" error below.
                    when (e.message) {
                        "email_already_exists" -> {
                            logDebugSensitive("R5 account already exists with this email")
                            /**
                             * Another account has already been created with the same email address :
                             * log in to it with the given credentials.
                             */
                            val r5Token = jaltaLiaRepo.loginWithPassword(it.id, it.password)
                            logDebugSensitive("Logged in existing R5 account")
                            r5Token
                        }
                        else -> {
                            Timber.e(e, "Error during R5 account registration")
                            null
                        }
                    }
                }
            } else {
                // Non-Elsavia credentials skip sign up and reuse the token already held by the
                // workflow.
                workflow.token
            }
        } ?: throw JaltaLiaError(message = "Unable to get R5 auth token")
        /**
         * The token is valid, change the actual one
         */
        val authData = AuthData.getData()
        val authHolder = AuthHolder.InMemory(existingToken = authId, authData = authData)
        // The new token and auth data are stored before any RCU call below.
        userRepo.setTempAuth(authHolder)
        /**
         * Update user tokens locally
         */
        userRepo.token = authId
        userRepo.authData = authData
        logDebugSensitive("R5 access token : $authId")

        /**
         * 2/ Creates an RCU profile associated with this JaltaLia account
         */
        // Convert user entry creation form into an account value object
        val accountInfo = UserAccountInfo.empty()
        accountInfo.setProfileInfo(countryUtils, phoneUtils, commonForm, consentsList, workflow.credentials)

        // Update company if hasChanged
        val selectedCompanyInfo = selectedCompany
        // The company is updated only when one was selected and it differs from the one built from
        // the form.
        if (
            selectedCompanyInfo != null &&
            accountInfo.company?.let { selectedCompanyInfo.hasChanged(it) } == true
        ) {
            // Not null here, since the check above is true only when a company exists.
            userRepo.updateCompany(accountInfo.company!!)
            Timber.d("RCU company updated")
        }

        /**
         * Create the RCU account
         */
        if (accountInfo.isProfessional()) {
            /**
             * Pro account creation
             */
            val accountProUpsertData = AccountProUpsertData.fromUserAccountInfo(
                accountInfo,
                accountInfo.deliveryAddresses().firstOrNull()
            )
            userRepo.registerProUser(accountProUpsertData)
        } else {
            val individualAccount =
                accountInfo.toBLGInputIndividualAccount(loyaltyProgram)
            handleRCUResponse(
                kmm.accountRepository.createIndividualAccount(individualAccount)
                    .checkResult()
            )
        }
        Timber.d("RCU profile created")

        /**
         * Clear the completion form saved values
         */
        userRepo.clearCompletionForm()
        Timber.d("Account completion form cleared")

        /**
         * Force a JaltaLia token refresh now that the RCU account exists
         */
        val updateToken = jaltaLiaRepo.refreshAccessToken(
            userRepo as AuthHolder,
            AuthException("force refresh token for rcu")
        )
        logDebugSensitive("R5 updated token : $updateToken")

        // Reload the profile to get the customer info after the RCU creation
        val checkProcessType = when {
            workflow.fromCheckout -> AuthOrigin.CHECKOUT
            else -> AuthOrigin.NORMAL
        }

        // The refreshed token is used to fetch the profile, so the reload runs after the RCU
        // account exists.
        val r5Profile = userRepo.fetchAndCheckProfile(
            credentials = workflow.credentials,
            accessToken = updateToken,
            type = checkProcessType,
            cartRepo = cartRepo,
            userTrackingRepo = userTrackingRepo
        )

        // Only the token and the three profile fields are replaced; the other workflow values are
        // kept.
        val newWorkflow = workflow.copy(
            token = updateToken,
            r5Profile = r5Profile.r5Profile,
            rcuProfile = r5Profile.rcuProfile,
            idValidation = r5Profile.idValidation
        )

        /**
         * Log profile sensitive information
         */
        logDebugSensitive("R5 profile : ${r5Profile.r5Profile}")
        logDebugSensitive("RCU account : ${r5Profile.rcuProfile}")

        Timber.d("Account creation success")
        return newWorkflow
    }
}
