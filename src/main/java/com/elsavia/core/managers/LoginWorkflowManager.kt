/*
 * Moves a user through the steps that follow authentication, and builds credentials and launcher
 * shortcuts. Each call to nextStepInLoginWorkflow checks the LoginWorkflow in a fixed order. It
 * either opens the first pending screen (account creation, authorization or profile completed) and
 * returns, or it finalizes the login. Finalizing closes the temporary session, tracks the event,
 * rebuilds the dynamic shortcuts and clears chat. When a profile exists it also fetches loyalty
 * and buyback data, then navigates to the redirection target. Koin resolves every collaborator
 * lazily when it is first used.
 */
package com.elsavia.core.managers

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.elsavia.core.R
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.managers.InstallationManager
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.tracking.LoginType
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.Credentials
import com.elsavia.data.utils.CredentialsType
import com.elsavia.data.utils.SecureUtils
import com.elsavia.data.utils.formatInternationalNumber
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.parsePhoneNumberNoError
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class LoginWorkflowManager : KoinComponent {

    private val userRepo: UserRepo by inject()
    private val userTrackingRepo: UserTrackingRepo by inject()
    private val productRepo: ProductRepo by inject()
    private val chatManager: ChatManager by inject()
    private val installRepo: InstallationManager by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val countryUtils: CountryUtils by inject()
    private val phoneUtils: PhoneNumberUtil by inject()
    private val context: Context by inject()

    /* *******************************************************
        Login workflow
     ******************************************************** */

    fun nextStepInLoginWorkflow(
        workflow: LoginWorkflow,
        coroutineScope: CoroutineScope,
        isBiometricAuth: Boolean = false,
        skipWorkflow: Boolean = false
    ) {

        // Identify the origin of the workflow
        val loginOrigin = if (workflow.fromCheckout) AuthOrigin.CHECKOUT else AuthOrigin.NORMAL

        // Display the account creation form when there is no RCU profile yet
        if (workflow.rcuProfile == null && !skipWorkflow) {
            // The account form opens only when there is no RCU profile and skipWorkflow is false;
            // skipWorkflow lets a profile-less workflow go straight on to the later checks. The
            // method returns right after navigating, so nothing later runs on this call.
            val args = Bundle()
            args.putParcelable("login_origin", loginOrigin)
            args.putParcelable("workflow", workflow)
            deepLinkManager.navigate("create_account", args)
            return
        }

        // Display the communication form
        val onboardingFinished = workflow.authorization != LoginWorkflow.State.TODO && !installRepo.isFirstOnBoarding
        if (!onboardingFinished) {
            updateFirstOnboardingFlag()
            val args = Bundle()
            args.putParcelable("workflow", workflow)
            deepLinkManager.navigate("authorization", args)
            return
        }

        // Display the finish page
        if (workflow.finish == LoginWorkflow.State.TODO && loginOrigin != AuthOrigin.CHECKOUT) {
            val args = Bundle()
            args.putParcelable("workflow", workflow)
            deepLinkManager.navigate("profile_completed", args)
            return
        }

        // Login completed
        finalizeLogin(workflow, coroutineScope, isBiometricAuth)
    }

    /**
     * The order matters: the temporary auth is validated and the completion form cleared before
     * tracking. Navigation comes last, and only after the extra data request when a profile
     * exists.
     */
    private fun finalizeLogin(
        workflow: LoginWorkflow, coroutineScope: CoroutineScope, isBiometricAuth: Boolean = false
    ) {
        // Finish temp session
        userRepo.validateTempAuth()
        userRepo.clearCompletionForm()
        // Track login/register
        userTrackingRepo.trackPianoSignInOutUp(
            page = when (workflow.isSignIn) {
                true -> Page.LoginComplete
                else -> Page.RegisterComplete
            },
            isSignIn = workflow.isSignIn,
            isBiometricAuth = isBiometricAuth,
            loginType = when (workflow.credentials.type) {
                CredentialsType.EMAIL -> LoginType.EMAIL
                CredentialsType.PHONE -> LoginType.PHONE
                else -> LoginType.SLO
            },
            socialProvider = workflow.socialLoginProvider
        )
        // The AppsFlyer registration event is sent only for sign-ups, never for sign-ins.
        if (!workflow.isSignIn) {
            userTrackingRepo.sendAppsFlyerCompleteRegistration()
        }
        // Create shortcut
        setShortcut(context)
        // Clear chat information
        chatManager.clear()
        // Fetch additional data and open Main
        workflow.rcuProfile?.let {
            // With a profile, navigation is handed to getAdditionalData as a callback, and the
            // return stops onFinished from also running below. Checkout logins always go to
            // "cart", whatever redirectionPath holds.
            getAdditionalData(it, coroutineScope) { onFinished(if (workflow.fromCheckout) "cart" else workflow.redirectionPath, workflow.redirectionParams) }
            return
        }
        // There is no additional data to fetch, open main right away
        onFinished(if (workflow.fromCheckout) "cart" else workflow.redirectionPath, workflow.redirectionParams)
    }

    /**
     * The flag is written only when it is still true, so repeated calls leave it unchanged.
     */
    private fun updateFirstOnboardingFlag() {
        if (installRepo.isFirstOnBoarding) {
            installRepo.isFirstOnBoarding = false
        }
    }

    private fun onFinished(redirectionPath: String?, redirectionParams: Bundle?) {
        // After any finalized login the onboarding is marked to be skipped. A null redirection
        // path falls back to "home", and the back stack is popped up to the main destination.
        installRepo.shouldSkipOnboarding = true
        val path = redirectionPath ?: "home"
        deepLinkManager.navigate(
            internalPath = path, 
            arguments = redirectionParams,
            popUpToDestination = "com.elsavia.navigation.MainDestination.Identifier"
        )
    }

    /**
     * The request body loads club loyalty and sends it with the profile to updatePushAttributes.
     * It then fetches the buyback estimation for the profile's contactId. The error handler only
     * logs a warning; navigation is passed as the other lambda.
     */
    private fun getAdditionalData(profile: UserAccountInfo, coroutineScope: CoroutineScope, onFinished: () -> Unit) {
        coroutineScope.launchApiRequest(
            "getAdditionalData",
            {
                Timber.w("Error while getting additional user data")
            }, {
                onFinished()
            }) {
                val loyalty = userRepo.findClubLoyalty()
                UserRepo.updatePushAttributes(profile, loyalty)
                productRepo.fetchBuyBackEstimation(profile.contactId)
            }
    }

    /* *******************************************************
            Credentials checks
     ******************************************************** */

    private fun getPasswordStrength(password: String): Int {
        return SecureUtils.checkPasswordStrength(password)
    }

    fun isPasswordWeak(password: String): Boolean {
        // A score below 2 counts as weak: scores 0 and 1 are weak, and 2 or more is accepted.
        return getPasswordStrength(password) < 2
    }

    /**
     * Build the credentials from the identifier; a phone number is formatted in international
     * format using the given country (France when the country is unknown).
     */
    fun generateCredentials(
        identifier: String,
        password: String,
        isRegister: Boolean,
        isPhoneNumber: Boolean,
        countryCode: String?
    ): Credentials {
        // The country is the countryList entry whose countryCode matches. A null or unmatched code
        // falls back to FRANCE. If parsing gives null, the id becomes an empty string.
        return when (isPhoneNumber) {
            true -> Credentials(
                id = phoneUtils.parsePhoneNumberNoError(
                    identifier,
                    countryUtils.countryList.firstOrNull { it.countryCode == countryCode } ?: countryUtils.FRANCE
                )?.formatInternationalNumber() ?: "",
                password = password,
                signup = isRegister,
                type = CredentialsType.PHONE
            )
            // Email identifiers are used exactly as typed, with no trimming or case change.
            false -> Credentials(
                id = identifier,
                password = password,
                signup = isRegister,
                type = CredentialsType.EMAIL
            )
        }
    }

    /**
     * Check if the string is a phone number
     */
    fun isPhoneIdentifier(identifier: String): Boolean {
        // Only '+' characters are removed before the digit check, so "+33612345678" counts as a
        // phone number while "06 12 34" (spaces) does not. TextUtils.isDigitsOnly returns true for
        // an empty string, so "" or "+" alone counts as a phone identifier.
        return TextUtils.isDigitsOnly(identifier.replace("+", ""))
    }

    /**
     * This overload always builds sign-in credentials (signup false) and keeps phone identifiers
     * unformatted. It differs from the country-aware version above.
     */
    fun generateCredentials(identifier: String, password: String): Credentials {
        return if (isPhoneIdentifier(identifier)) {
            Credentials(
                id = identifier,
                password = password,
                signup = false,
                type = CredentialsType.PHONE
            )
        } else {
            Credentials(
                id = identifier,
                password = password,
                signup = false,
                type = CredentialsType.EMAIL
            )
        }
    }

    /**
     * Set the dynamic shortcuts; the loyalty shortcut is only added for non-professional accounts
     */
    fun setShortcut(context: Context) {
        Timber.e("shortcut has been set")
        val shortcutManager = context.getSystemService(ShortcutManager::class.java)
        // isPro is null when no profile is loaded. Because the check below is == false, the
        // loyalty shortcut is added only for a loaded, non-professional profile.
        val isPro = userRepo.profile?.isProfessional()
        val shortcuts = mutableListOf<ShortcutInfo>()
        shortcuts.add(
            createShortcut(
                context,
                SHORTCUT.ACCOUNT,
                R.string.shortcut_account,
                R.drawable.account_tab_icon
            )
        )
        shortcuts.add(
            createShortcut(
                context,
                SHORTCUT.CATALOG,
                R.string.shortcut_catalog,
                R.drawable.picto_purchase
            )
        )
        shortcuts.add(
            createShortcut(
                context,
                SHORTCUT.SEARCH,
                R.string.shortcut_search,
                R.drawable.search_icon
            )
        )
        if (isPro == false) {
            shortcuts.add(
                createShortcut(
                    context,
                    SHORTCUT.LOYALTY,
                    R.string.shortcut_loyalty,
                    R.drawable.ic_cagnotte_club
                )
            )
        }
        // Assigning dynamicShortcuts replaces the app's whole dynamic shortcut set. If the system
        // service is unavailable the safe call skips the update.
        shortcutManager?.dynamicShortcuts = shortcuts
    }

    fun createShortcut(
        context: Context,
        uri: String,
        labelId: Int,
        iconId: Int
    ): ShortcutInfo {
        val title = context.getString(labelId)
        return ShortcutInfo.Builder(context, title)
            .setIntent(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("blgapp://$uri")
                )
            )
            .setShortLabel(title)
            .setLongLabel(title)
            .setDisabledMessage(title)
            .setIcon(Icon.createWithResource(context, iconId))
            .build()
    }

    object SHORTCUT {
        const val ACCOUNT = "account"
        const val CATALOG = "catalog"
        const val SEARCH = "search"
        const val LOYALTY = "fidelity"
    }
}
