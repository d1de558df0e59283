/*
 * Holds the state of a marketing-consent screen in a StateFlow and changes it in response to UI
 * events. load must run first: it builds the Data state from the stored user profile and adds a
 * fixed brand list. Every other method casts the current state to Data, so each one expects load
 * to have run. Consent edits stay in memory until updateConsents sends them to the user
 * repository, refetches the profile and shows a success or error toast, which closeToast clears.
 * Screen views and button taps are reported to the tracking repository.
 */
package com.elsavia.ui.account.consents

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import elsavia.core.BLGMobileSDK

import com.elsavia.core.R
import com.elsavia.core.ui.views.showConsentMaxDialog
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page.MarketingConsent
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.ui.account.consents.ConsentsUiSate.Brand
import com.elsavia.ui.account.consents.ConsentsUiSate.ConsentData
import com.elsavia.ui.account.consents.ConsentsUiSate.Data
import com.elsavia.ui.account.consents.ConsentsUiSate.Loading

import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * Dependencies come from Koin through lazy inject delegates, so each one is resolved on first use.
 */
class ConsentsViewModel : ViewModel(), KoinComponent {

    private val userRepo: UserRepo by inject()

    private val context: Context by inject()

    /**
     * Passed unchanged to the consent dialog in displayPrividexConsentDialog.
     */
    internal val kmm by inject<BLGMobileSDK>()

    private val tracking by inject<UserTrackingRepo>()


    /**
     * Starts as Loading and only becomes Data once load runs. uiState exposes it read-only to the
     * screen.
     */
    private val _uiState = MutableStateFlow<ConsentsUiSate>(Loading)
    val uiState: StateFlow<ConsentsUiSate> = _uiState

    fun load() {
        tracking.trackScreenView(MarketingConsent)

        // The cast on the next line needs initConsentsData to return Data here. Each call to load
        // rebuilds the state from the profile, so unsaved edits are discarded and the screen view
        // is tracked again.
        _uiState.value = initConsentsData(context, userRepo.profile)
        val data = _uiState.value as Data
        // Replaces brandsList with seventeen fixed entries, each pairing a drawable logo with its
        // localized name.
        _uiState.value = data.copy(
            brandsList = listOf(
                Brand(logo = R.drawable.brand_elsavia, name = context.getString(R.string.prividex_brand_elsavia)),
                Brand(logo = R.drawable.brand_alinea, name = context.getString(R.string.prividex_brand_alinea)),
                Brand(logo = R.drawable.brand_auchan, name = context.getString(R.string.prividex_brand_auchan)),
                Brand(logo = R.drawable.brand_bzb, name = context.getString(R.string.prividex_brand_bzb)),
                Brand(logo = R.drawable.brand_chronodrive, name = context.getString(R.string.prividex_brand_chronodrive)),
                Brand(logo = R.drawable.brand_decathlon, name = context.getString(R.string.prividex_brand_decathlon)),
                Brand(logo = R.drawable.brand_electro_depot, name = context.getString(R.string.prividex_brand_electro_depot)),
                Brand(logo = R.drawable.brand_flunch, name = context.getString(R.string.prividex_brand_flunch)),
                Brand(logo = R.drawable.brand_jules, name = context.getString(R.string.prividex_brand_jules)),
                Brand(logo = R.drawable.brand_kiabi, name = context.getString(R.string.prividex_brand_kiabi)),
                Brand(logo = R.drawable.brand_leroy_merlin, name = context.getString(R.string.prividex_brand_leroy_merlin)),
                Brand(logo = R.drawable.brand_nhood, name = context.getString(R.string.prividex_brand_nhood)),
                Brand(logo = R.drawable.brand_norauto, name = context.getString(R.string.prividex_brand_norauto)),
                Brand(logo = R.drawable.brand_oney, name = context.getString(R.string.prividex_brand_oney)),
                Brand(logo = R.drawable.brand_rougegorge, name = context.getString(R.string.prividex_brand_rougegorge)),
                Brand(logo = R.drawable.brand_saint_maclou, name = context.getString(R.string.prividex_brand_saint_maclou)),
                Brand(logo = R.drawable.brand_tape_a_l_oeil, name = context.getString(R.string.prividex_brand_tape_a_l_oeil)),
            ),
        )
    }

    /**
     * Only changes the in-memory state through Data.updateConsent; nothing reaches the repository
     * until updateConsents.
     */
    fun updateConsent(consentData: ConsentData, newValue: Boolean) {
        val data = _uiState.value as Data
        _uiState.value = data.updateConsent(consentData, newValue)
    }

    /**
     * Sets every contact consent to newValue in one step, delegating the rule for which consents
     * count as contact consents to Data.
     */
    fun onUpdateAllContactConsents(newValue: Boolean) {
        val data = _uiState.value as Data
        _uiState.value = data.onUpdateAllContactConsents(newValue)
    }

    fun updateConsents() {
        tracking.trackClickNavigation(MarketingConsent,"enregistrer")
        // Captured before the launch, so the request sends the five consents as they were at the
        // tap; edits made while it runs are not included.
        val data = _uiState.value as Data
        viewModelScope.launchApiRequest(coroutineName = "updateConsents",
            exceptionBlock = {
                Timber.w(it, "Error while updating consents")
                val errorMessage = context.getString(R.string.error_happened)
                _uiState.value = (_uiState.value as Data).copy(
                    toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Short,
                        message = errorMessage,
                    ),
                )
            },
            executableBlock = {
                val list = listOf(
                    data.consentEmail,
                    data.consentMail,
                    data.consentSMS,
                    data.consentOpposite,
                    data.consentSurvey,
                ).mapConsentDataToAccountUserConsent().toMutableList()

                userRepo.updateUserConsents(list.toList())
                userRepo.fetchProfile()

                withContext(Dispatchers.Main) {
                    // Re-reads the current state instead of reusing data, so edits made during the
                    // request are kept and only the toast is added. The write happens on the Main
                    // dispatcher.
                    _uiState.value = (_uiState.value as Data).copy(
                        toastData = ToastData(
                            type = ToastType.Success,
                            duration = ToastDuration.Short,
                            titleId = R.string.consents_update_success,
                        ),
                    )
                }
            },
        )
    }

    /**
     * Dismisses the toast and stores shouldBack in the state, which tells the screen whether to
     * navigate back after the toast.
     */
    fun closeToast( shouldBack:Boolean) {
        _uiState.value = (_uiState.value as Data).copy(
            toastData = null,
            shouldBack = shouldBack,
        )
    }

    /**
     * Does nothing when the repository has no profile. Otherwise it opens the consent dialog with
     * retailer and cross choices forced visible and no choice required. A failure is only logged,
     * and the state is left as it was.
     */
    fun displayPrividexConsentDialog(activity: FragmentActivity) {
        tracking.trackClickNavigation(MarketingConsent,"gerer_mes_preferences")
        userRepo.profile?.let { userProfile ->
            viewModelScope.launchApiRequest(
                coroutineName = "displayPrividexConsentDialog",
                exceptionBlock = {
                    Timber.w("Error while displaying Prividex consent dialog")
                },
                executableBlock = {
                    activity.showConsentMaxDialog(
                        profile = userProfile,
                        kmm = kmm,
                        forceDisplayRetailerChoices = true,
                        forceDisplayCrossChoices = true,
                        requireUserChoice = false,
                    )
                },
            )
        }
    }
}
