/*
 * Fetches one support case by id and publishes it to the screen as FollowUpUiState. load writes
 * each result into the private MutableStateFlow, and uiState mirrors that flow through stateIn.
 * reload resets to Loading and then calls load again. FAQ and product taps are sent to the
 * deep-link manager.
 */
package com.elsavia.feature.durablife.presentation

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.feature.durablife.modelui.mappers.toUi
import com.elsavia.feature.durablife.presentation.usecases.FetchSupportCaseDetailUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class FollowUpViewModel(
    private val supportCaseId: String?,
    private val lazyFetchSupportCaseDetailUseCase: Lazy<FetchSupportCaseDetailUseCase>,
    private val lazyDeeplinkManager: Lazy<DeepLinkManager>,
    private val lazyTrackingRepo: Lazy<UserTrackingRepo>
) : ViewModel() {

    /**
     * Each delegate resolves its Lazy on first access, so trackingRepo is already resolved inside
     * init.
     */
    private val fetchSupportCaseDetailUseCase by lazyFetchSupportCaseDetailUseCase
    private val deepLinkManager by lazyDeeplinkManager
    private val trackingRepo by lazyTrackingRepo

    private val _uiState = MutableStateFlow<FollowUpUiState>(FollowUpUiState.Loading)
    /**
     * With SharingStarted.Eagerly, stateIn starts collecting as soon as the ViewModel is built, so
     * onSubscription fires the first load then, not when the UI subscribes.
     */
    val uiState: StateFlow<FollowUpUiState> = _uiState
        .onSubscription { load() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = FollowUpUiState.Loading
        )

    init {
        trackingRepo.trackCSQScreen("Assistance", "Assistance - Mes appareils - SAV en cours")
    }

    fun reload() {
        // Setting Loading first lets the screen show progress again after an Error.
        _uiState.value = FollowUpUiState.Loading
        load()
    }

    private fun load() {
        viewModelScope.launchApiRequest("getDurablifeSupportCaseDetail") {
            runCatching {
                fetchSupportCaseDetailUseCase(
                    id = supportCaseId ?: throw Exception("No support case id")
                )
            }
                .onFailure { Timber.e(it) }
                .onFailure { _uiState.value = FollowUpUiState.Error }
                .onSuccess { _uiState.value = FollowUpUiState.Success(it.toUi()) }
        }
    }

    fun onFAQLinkClick(link: String) {
        deepLinkManager.open(Uri.parse(link))
    }

    fun onProductClick(reference: String) {
        deepLinkManager.navigate(
            internalPath = "product",
            arguments = bundleOf("product_id" to reference)
        )
    }
}
