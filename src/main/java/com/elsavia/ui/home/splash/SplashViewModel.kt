/*
 * Runs the splash sequence: load fetches stores, field configurations, and the logged user's
 * profile, cart and buy-back data, then sends the user through privacy consent when required, then
 * sets the Attraqt UUID. The splash animation and this loading finish independently, and _uiState
 * records which one finished first. Whichever of load and handleAnimationEnd finishes second calls
 * redirectNextScreen. redirectNextScreen opens onboarding, or home, or home followed by an
 * incoming deep link.
 */
package com.elsavia.ui.home.splash

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.BatchManager
import com.elsavia.data.managers.CookiesManager
import com.elsavia.data.managers.InstallationManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.chatbotRepo.ChatbotRepository
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.launchApiRequest
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SplashViewModel : ViewModel(), KoinComponent {

    private val privacyManager: PrivacyManager by inject()
    private val attraqtManager: AttraqtManager by inject()
    private val installRepo: InstallationManager by inject()
    private val userRepo: UserRepo by inject()
    private val userTrackingRepo: UserTrackingRepo by inject()
    private val storeRepo: StoreRepo by inject()
    private val cookiesManager: CookiesManager by inject()
    private val jaltaLiaRepo: JaltaLiaRepo by inject()
    private val cartRepo: CartRepo by inject()
    private val productRepo: ProductRepo by inject()
    private val batchManager: BatchManager by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val countryUtils: CountryUtils by inject()
    private val phoneUtils: PhoneNumberUtil by inject()
    private val chatbotRepo: ChatbotRepository by inject()

    /**
     * Holds the isAnimationDone and isLoadingDone flags that coordinate the two finishing events,
     * and hasPassedtheSplashScreen, which stops home from being opened twice.
     */
    private val _uiState = MutableStateFlow(SplashUiState())

    init {
        // Set when the view model is created, so it is already in place before load runs.
        batchManager.doNotDisturb = true
    }

    fun load(intent: Intent?) {
        // Runs only while isFirstLaunch is set, and clearing it right away keeps this privacy
        // setup from repeating on later calls.
        if (installRepo.isFirstLaunch) {
            userTrackingRepo.updatePrivacyConfig(true)
            installRepo.isFirstLaunch = false
        }

        loadConfigAndProfile {
            viewModelScope.launchApiRequest(
                coroutineName = "setAttraqtUUID",
                finalBlock = {
                    if (_uiState.value.isAnimationDone) {
                        redirectNextScreen(intent)
                    } else {
                        _uiState.update { it.copy(isLoadingDone = true) }
                    }
                }) {
                if (privacyManager.isAttraqtEnabled()) {
                    attraqtManager.setAttraqtUUID()
                }
            }
        }
    }

    private fun loadConfigAndProfile(onFinished: () -> Unit) {
        viewModelScope.launchApiRequest(
            coroutineName = "splashLoading",
            exceptionBlock = { cause -> Timber.w(cause, "Error during splashscreen") },
            finalBlock = {
                if (privacyManager.userHaveToConsent()) {
                    // When consent is required, the privacy screen opens first and onFinished is
                    // held back until the consent SDK reports ready.
                    val bundle = Bundle().apply {
                        putBoolean("is_first_launch", true)
                    }
                    deepLinkManager.navigate("privacy", bundle)
                    viewModelScope.launch {
                        val isReady = privacyManager.waitForSdkReady()
                        withContext(Dispatchers.Main) {
                            // If the SDK is ready and the privacy screen is showing, onFinished
                            // waits for the consent change callback; otherwise it runs at once so
                            // the splash cannot stall.
                            if (isReady && privacyManager.isPrivacyDisplayed()) {
                                privacyManager.onConsentChange {
                                    onFinished()
                                }
                            } else {
                                onFinished()
                            }
                        }
                    }
                } else {
                    onFinished()
                }
            },
        ) {

            storeRepo.loadStoreLocations()

            userRepo.fetchUserFieldsConfiguration()
            userRepo.fetchCompanyFieldsConfiguration()

            // A guest user skips the profile, cart and buy-back steps below.
            if (!userRepo.isUserLogged) return@launchApiRequest

            val cachedProfile = userRepo.profile
            // Comparing with false means a null cached profile does not trigger the logout, only a
            // non-null profile that reports itself incomplete.
            if (cachedProfile?.isComplete(countryUtils, phoneUtils) == false) {
                Timber.w(
                    IllegalStateException(),
                    "incomplete profile for ${cachedProfile.uid} -> logout"
                )
                // An incomplete cached profile ends the session fully, through local data, cookies
                // and the JaltaLia session.
                userRepo.clear()
                cookiesManager.unsetCookies()
                jaltaLiaRepo.logout()
            }

            userRepo.fetchProfile()
            userRepo.findClubLoyalty()

            // Skips the cart refresh when the cart was already refreshed after a profile update.
            if (!cartRepo.isCartRefreshedAfterProfileUpdate()) {
                cartRepo.refreshCartInfos()
            }

            productRepo.refreshBuyBackEstimation()
        }
    }

    private fun hasDeeplink(intent: Intent): Boolean {
        // A null data URI gives null == false, which is false, so only a present link outside the
        // onelink host counts as a deep link.
        return intent.data?.toString()?.contains("elsavia.onelink.me") == false
    }

    private fun handleDeeplink(intent: Intent) {
        intent.data?.let { uri ->
            if (uri.toString().contains("elsavia.onelink.me")) return
            // Clearing the data means a later call with this same intent no longer sees a deep
            // link, so the link is handled once.
            intent.data = null

            if (uri.buildUpon().clearQuery().build().toString() == jaltaLiaRepo.resetPasswordRedirectUrl) {
                val email = uri.getQueryParameter("email")?.split("?")?.firstOrNull()
                if (email != null && !email.isBlank()) {
                    // A logged user only gets the reset screen for their own login e-mail
                    if (!userRepo.isUserLogged || email == userRepo.profile?.loginEmail()) {
                        intent.data = null
                        val bundle = Bundle().apply {
                            putString("login_identifier", email)
                            putString("reset_mode", "phone")
                        }
                        deepLinkManager.navigate("reset_password", bundle)
                        return
                    }
                }
            }

            // API 33 and later use the typed getParcelable; older versions cast the untyped value,
            // so a referrer that is not a Uri becomes null.
            val referrer =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.extras?.getParcelable(
                        Intent.EXTRA_REFERRER,
                        Uri::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.extras
                        ?.getParcelable<Parcelable>(Intent.EXTRA_REFERRER) as? Uri
                }

            // The universal link is recorded only when there is no notification tracking info
            // already.
            if (!userTrackingRepo.hasNotificationInfo()) {
                userTrackingRepo.updateUniversalLink(uri.toString(), referrer?.toString())
            }
            // The link opens only when a displayer is registered. Otherwise it is dropped, because
            // intent.data was already cleared above.
            deepLinkManager.displayer?.let { displayer ->
                chatbotRepo.isFromDeepLink = true
                deepLinkManager.open(
                    uri = uri,
                    displayer = displayer
                ) {}
            }
        }
    }

    /**
     * Mirrors the final step of load: whichever of the two finishes second triggers navigation.
     */
    fun handleAnimationEnd(intent: Intent?) {
        if (_uiState.value.isLoadingDone) {
            redirectNextScreen(intent)
        } else {
            _uiState.update { it.copy(isAnimationDone = true) }
        }
    }

    fun redirectNextScreen(intent: Intent?) {
        if (intent != null && hasDeeplink(intent)) {
            // A deep link sets shouldSkipOnboarding, then opens home before handleDeeplink, so the
            // linked screen opens on top of home.
            installRepo.shouldSkipOnboarding = true
            _uiState.value = _uiState.value.copy(hasPassedtheSplashScreen = true)
            deepLinkManager.navigate("home")
            handleDeeplink(intent)
        } else {
            if (installRepo.shouldSkipOnboarding) {
                // Guards against a second home navigation when redirect runs again after the
                // splash has already been passed.
                if (!_uiState.value.hasPassedtheSplashScreen) {
                    _uiState.value = _uiState.value.copy(hasPassedtheSplashScreen = true)
                    deepLinkManager.navigate("home")
                }
            } else {
                _uiState.value = _uiState.value.copy(hasPassedtheSplashScreen = true)
                deepLinkManager.navigate("onboarding")
            }
        }
    }
}
