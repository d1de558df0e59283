/*
 * Drives a screen that opens or closes a marketplace incident on a sale line. initialize stores
 * the mode and identifiers, then loadForm fetches the reason lists. The UI records a choice
 * through updateSelectedReason, checks isFormComplete, and calls sendForm to submit the reason for
 * the current mode. All state is one HandleIncidentUiState in a StateFlow, replaced through copy
 * on each change, with separate ApiState fields for fetching reasons and for sending. initialize
 * should run first, since loadForm and sendForm read the mode and ids from the state.
 */
package com.elsavia.ui.account.marketplace.incident

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import elsavia.core.BLGMobileSDK
import elsavia.network.models.marketplace.BlgMarketPlaceIncidentReason
import elsavia.network.models.marketplace.BlgMarketPlaceIncidentReasons

import com.elsavia.core.enums.HandleIncidentMode
import com.elsavia.core.models.ApiState
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.utils.launchApiRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class HandleIncidentViewModel : ViewModel(), KoinComponent {

    /**
     * Injected lazily through Koin; its marketPlaceRepository serves both network requests in this
     * class.
     */
    private val kmm: BLGMobileSDK by inject()

    private val _uiState = MutableStateFlow(HandleIncidentUiState())
    /**
     * Read-only view for the UI; only this class writes _uiState.
     */
    val uiState: StateFlow<HandleIncidentUiState> = _uiState


    fun initialize(
        mode: HandleIncidentMode?,
        openingReasonCode: String?,
        mkpLineId: String?,
        mkpSaleId: String?,
    ) {
        // A null mode falls back to OPEN; the other values are stored as given, nulls included.
        _uiState.value = uiState.value.copy(
            mode = mode ?: HandleIncidentMode.OPEN,
            openingReasonCode = openingReasonCode,
            mkpLineId = mkpLineId,
            mkpSaleId = mkpSaleId,
        )

        loadForm()
    }

    fun loadForm() {
        // Mode, ids and opening code are read from this snapshot, so state changes during the
        // request don't change which list is shown.
        val state = uiState.value

        _uiState.value = state.copy(fetchApiState = ApiState.LOADING)

        viewModelScope.launchApiRequest(
            coroutineName = "getIncidentReasosn",
            exceptionBlock = { cause ->
                Timber.w(cause, "failed to retrieve reasons")
                _uiState.value = _uiState.value.copy(
                    fetchApiState = ApiState.ERROR,
                )
            },
        ) {
            // Missing ids are sent as empty strings rather than stopping the load. Anything thrown
            // here, the cast included, reaches exceptionBlock, which sets fetchApiState to ERROR.
            val reasons = kmm.marketPlaceRepository.getMarketPlaceSaleIncidentReasons(
                mkpSaleId = state.mkpSaleId ?: "",
                mkpSaleLineId = state.mkpLineId ?: "",
            ).checkResult() as BlgMarketPlaceIncidentReasons

            // Preselects the opening reason whose code matches the one given to initialize; for
            // example, code "X" with opening codes "A" and "X" selects the second. A null code or
            // no match gives null.
            val initialReason = state.openingReasonCode?.let { initial ->
                reasons.opening.firstOrNull { it.code == initial }
            }

            // Copies the current state rather than the snapshot, so fields changed during the
            // request are kept, apart from those overwritten here.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    fetchApiState = ApiState.IDLE,
                    allReasons = reasons,
                    displayedReasons = when (state.mode) {
                        // OPEN lists only opening reasons and CLOSE only closing ones, while
                        // allReasons keeps both lists.
                        HandleIncidentMode.OPEN -> reasons.opening
                        HandleIncidentMode.CLOSE -> reasons.closing
                    },
                    selectedOpeningReason = initialReason,
                )
            }
        }
    }


    fun sendForm() {
        val state = uiState.value

        // Without both ids nothing is sent and the state stays unchanged.
        if (state.mkpLineId == null || state.mkpSaleId == null) return

        _uiState.value = _uiState.value.copy(sendApiState = ApiState.LOADING)

        // The mode also names the coroutine given to launchApiRequest.
        val metricName = when (state.mode) {
            HandleIncidentMode.OPEN -> "openIncident"
            HandleIncidentMode.CLOSE -> "closeIncident"
        }

        viewModelScope.launchApiRequest(
            coroutineName = metricName,
            exceptionBlock = { cause ->
                Timber.w(cause, "failed to send form")
                _uiState.value = _uiState.value.copy(sendApiState = ApiState.ERROR)
            },
        ) {
            // get reasonCode
            val reasonCode: String = when (state.mode) {
                // Without a selection for the current mode the coroutine returns early;
                // isFormComplete tests the same condition.
                HandleIncidentMode.OPEN -> state.selectedOpeningReason?.code
                HandleIncidentMode.CLOSE -> state.selectedClosingReason?.code
            } ?: return@launchApiRequest

            // get result
            val result = when (state.mode) {
                // Both calls take the same ids and reason code and differ only in the repository
                // method.
                HandleIncidentMode.OPEN -> {
                    kmm.marketPlaceRepository.openMarketPlaceIncident(
                        mkpSaleId = state.mkpSaleId,
                        mkpSaleLineId = state.mkpLineId,
                        reasonCode = reasonCode,
                    )
                }
                HandleIncidentMode.CLOSE -> {
                    kmm.marketPlaceRepository.closeMarketPlaceIncident(
                        mkpSaleId = state.mkpSaleId,
                        mkpSaleLineId = state.mkpLineId,
                        reasonCode = reasonCode,
                    )
                }
            }.checkResult() as Boolean

            // true sets IDLE and raises showSuccessSend; false sets ERROR and leaves
            // showSuccessSend false.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    sendApiState = if (result) ApiState.IDLE else ApiState.ERROR,
                    showSuccessSend = result,
                )
            }
        }
    }

    /**
     * Only the selection for the active mode counts; a reason stored for the other mode doesn't
     * complete the form.
     */
    fun isFormComplete(): Boolean {
        return when (uiState.value.mode) {
            HandleIncidentMode.OPEN -> uiState.value.selectedOpeningReason != null
            HandleIncidentMode.CLOSE -> uiState.value.selectedClosingReason != null
        }
    }

    /**
     * Each mode has its own slot, so opening and closing selections never overwrite each other.
     */
    fun updateSelectedReason(selectedReason: BlgMarketPlaceIncidentReason) {
        when (uiState.value.mode) {
            HandleIncidentMode.OPEN -> {
                _uiState.value = uiState.value.copy(selectedOpeningReason = selectedReason)
            }
            HandleIncidentMode.CLOSE -> {
                _uiState.value = uiState.value.copy(selectedClosingReason = selectedReason)
            }
        }
    }

    /**
     * Compares with == against the slot for the current mode only.
     */
    fun isReasonSelected(selectedReason: BlgMarketPlaceIncidentReason): Boolean {
        return when (uiState.value.mode) {
            HandleIncidentMode.OPEN -> uiState.value.selectedOpeningReason == selectedReason
            HandleIncidentMode.CLOSE -> uiState.value.selectedClosingReason == selectedReason
        }
    }
}
