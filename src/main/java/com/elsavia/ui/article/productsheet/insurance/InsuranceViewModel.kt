/*
 * Takes the plans from the caller, records which screen variant is shown, hides plans unsuited to
 * professional users and publishes the result through a StateFlow. Until init runs, collectors see
 * the default state with an empty plan list.
 */
package com.elsavia.ui.article.productsheet.insurance

import androidx.lifecycle.ViewModel
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.tracking.Page
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InsuranceViewModel : ViewModel(), KoinComponent {

    private val userRepo: UserRepo by inject()
    private val trackingRepo: UserTrackingRepo by inject()

    private val _uiState = MutableStateFlow(InsuranceUiState())
    val uiState: StateFlow<InsuranceUiState> = _uiState

    /**
     * Only one screen view is tracked per call, and the forced case is checked first, so a forced
     * display with a selected plan is still tracked as forced.
     */
    fun init(insurancesList: List<InsuranceServicePlan>, selectedPlan: InsuranceServicePlan?, isAddToCart: Boolean, isForcedDisplay: Boolean) {

        if (isForcedDisplay) {
            trackingRepo.trackScreenView(Page.InfinityMobileForced())
            trackingRepo.trackCSQScreen(
                    "Produit",
                    "Page produit - ajout panier - service infinity",
                    true
            )
        } else if (selectedPlan == null) {
            trackingRepo.trackScreenView(Page.InfinityMobile())
        } else {
            trackingRepo.trackScreenView(Page.InfinityMobileSelected())
        }

        // A missing profile counts as non-professional, so every plan stays visible.
        val isUserProfessional = userRepo.profile?.isProfessional() ?: false

        // The whole state is replaced with a copy instead of being changed in place, so the
        // StateFlow sees a new value and emits it.
        _uiState.value.also { currentState ->
            _uiState.value = currentState.copy(
                    apiState = ApiState.IDLE,
                    // Professional users only see the plans that are available for pros
                    insurancesList = insurancesList.filter {
                        // recommendedIndex is taken from this same filtered list, so it points
                        // into insurancesList: with plans [A not for pros, B recommended], a pro
                        // user gets [B] and index 0, others get [A, B] and index 1, and -1 if none
                        // is recommended.
                        it.isAvailableForPros || !isUserProfessional
                    },
                    selection = selectedPlan,
                    recommendedIndex = insurancesList.filter { it.isAvailableForPros || !isUserProfessional }.indexOfFirst { plan -> plan.isRecommended },
                    isAddToCart = isAddToCart
            )
        }
    }
}
