/*
 * Holds the AppleCare+ choice in one StateFlow that each call replaces through copy. init sends
 * tracking events and loads the services, selectOption swaps the choice, and openUrl passes links
 * to the deep-link manager.
 */
package com.elsavia.ui.article.productsheet.applecareplus

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.models.catalog.AppleCarePlusServices
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppleCarePlusViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so Koin must be started before init or openUrl
     * runs.
     */
    private val trackingRepo: UserTrackingRepo by inject()
    private val deeplinkManager: DeepLinkManager by inject()

    private val _uiState = MutableStateFlow(AppleCarePlusUiState())
    val uiState: StateFlow<AppleCarePlusUiState> = _uiState

    fun init(
        services: AppleCarePlusServices,
        selected: AppleCarePlusServicesChoice?,
        isAddToCart: Boolean,
        isForcedDisplay: Boolean
    ) {
        trackingRepo.trackScreenView(Page.AppleCarePlus())

        // The CSQ event is sent only when isForcedDisplay is true. It is sent in addition to the
        // screen view that every init records.
        if (isForcedDisplay) {
            trackingRepo.trackCSQScreen(
                "Produit",
                "Page produit - ajout panier - service AppleCare+", true
            )
        }

        // apiState is left unchanged, and a null selected clears any earlier choice.
        _uiState.value = _uiState.value.copy(
            services = services,
            selected = selected,
            isAddToCart = isAddToCart
        )
    }

    fun selectOption(choice: AppleCarePlusServicesChoice) {
        _uiState.value = _uiState.value.copy(selected = choice)
    }

    fun openUrl(url: String) {
        deeplinkManager.open(Uri.parse(url))
    }

}
