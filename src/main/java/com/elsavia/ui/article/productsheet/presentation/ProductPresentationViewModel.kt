/*
 * Supplies the presentation screen's state and records tracking when the screen is set up.
 * initialize sends a performance event and a modal screen-view event, then stores the product in
 * the flow that the screen collects.
 */
package com.elsavia.ui.article.productsheet.presentation

import androidx.lifecycle.ViewModel

import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.repo.tracking.UserTrackingRepo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProductPresentationViewModel : ViewModel(), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, inside initialize.
     */
    private val trackingRepo: UserTrackingRepo by inject()

    private val _uiState = MutableStateFlow(ProductPresentationUiState())
    val uiState: StateFlow<ProductPresentationUiState> = _uiState

    fun initialize(product: ElsaviaProduct?) {
        trackingRepo.trackEventAPIPerformance(PerformancePaymentEventType.DETAILED_DESCRIPTION)
        trackingRepo.trackCSQScreen(
            screenCategory = "Produit",
            screenName = "Page produit - Rubrique \"Présentation\"",
            isModal = true
        )
        // copy keeps any other fields. Every call tracks again, so calling initialize twice
        // records both events twice.
        _uiState.value = _uiState.value.copy(product = product)
    }
}
