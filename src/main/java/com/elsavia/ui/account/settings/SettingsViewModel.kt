/*
 * Builds the settings list and reacts to taps on it, publishing state through a StateFlow. init
 * fills the list from string resources, adds the consents entry only for a logged-in user, and
 * records the current page. onItemClick sends each entry kind to a deep-link route, and the
 * cookies entry first checks the privacy manager. A failed check sets displayPrivacyError until
 * hidePrivacyError clears it.
 */
package com.elsavia.ui.account.settings

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.elsavia.core.R
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.webviewUrl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SettingsViewModel : ViewModel(), KoinComponent {

    private val context: Context by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val privacyManager: PrivacyManager by inject()
    private val userRepo: UserRepo by inject()
    private val tracking: UserTrackingRepo by inject()
    private val setCurrentPageUseCase: SetCurrentPageUseCase by inject()

    private val _uiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = _uiState

    /**
     * Each call rebuilds the list from scratch, so calling it twice replaces the entries rather
     * than duplicating them.
     */
    fun init() {
        val items = mutableListOf<SettingItem>()
        items.add(
            SettingItem(
                SettingItemType.COOKIES, context.getString(R.string.open_cookies),
            ),
        )
        items.add(
            SettingItem(
                SettingItemType.PRIVACY_POLICY,
                context.getString(R.string.privacy_policy),

                ),
        )
        items.add(
            SettingItem(
                SettingItemType.LEGAL_PAGE, context.getString(R.string.open_legal_page)

            ),
        )
        // Login is read only here, so the list ignores later login changes until init runs again.
        if (userRepo.isUserLogged) {
            items.add(
                SettingItem(
                    SettingItemType.CONSENTS,
                    context.getString(R.string.open_agreement),

                    ),
            )
        }
        // copy keeps the current displayPrivacyError value and replaces only the items.
        _uiState.value = _uiState.value.copy(items = items)
        setCurrentPageUseCase.invoke(Page.AccountPreferences())
    }

    /**
     * Each kind maps to one action, and only LEGAL_PAGE passes arguments: a bundle holding the
     * webview URL.
     */
    fun onItemClick(type: SettingItemType) {
        when (type) {
            SettingItemType.COOKIES -> checkAndDisplayPrivacy()

            SettingItemType.PRIVACY_POLICY -> deepLinkManager.navigate("privacy_optout")

            SettingItemType.CONSENTS -> deepLinkManager.navigate("consents")

            SettingItemType.LEGAL_PAGE -> {
                tracking.trackCSQScreen("Espace client", "Gérer mes données - mention légale et données perso")
                deepLinkManager.navigate(
                    "webview",
                    bundleOf("webview_url" to context.webviewUrl(R.string.webviews_legal_path)),
                )
            }
        }
    }

    /**
     * The same page goes to both screen-view trackers, followed by one CSQ screen event.
     */
    fun trackScreenView() {
        tracking.trackScreenView(Page.AccountPreferences())
        tracking.trackPrividexScreenView(Page.AccountPreferences())
        tracking.trackCSQScreen("Espace client", "Gérer mes données")
    }

    fun hidePrivacyError() {
        _uiState.value = _uiState.value.copy(displayPrivacyError = false)
    }

    /**
     * Tracking fires before the readiness check, so the tap is recorded even when the privacy
     * screen cannot open.
     */
    private fun checkAndDisplayPrivacy() {
        tracking.trackScreenView(Page.Cookies)
        tracking.trackCSQScreen("Espace client", "Gérer mes données - utilisation des cookies", true)
        // If the manager is not ready, nothing navigates, and the state flag is raised instead.
        if (privacyManager.isManagerReady()) {
            deepLinkManager.navigate("privacy")
        } else {
            Timber.e("failed to display privacy")
            _uiState.value = _uiState.value.copy(displayPrivacyError = true)
        }
    }
}
