/*
 * Holds the screen state for picking a new delivery appointment slot for one sale, and exposes it
 * as a single immutable state flow. Calling init stores the sale id and loads the first page of
 * slots. Each later page is appended to the slots already held, and every page is then remapped
 * into UI slot models in local time. Picking a slot sends the update and records whether it
 * succeeded. Failures surface as toast data that the screen clears through closeToast.
 */
package com.elsavia.ui.account.purchases.lvb

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.adapters.BLGOffsetDateTime
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.startOfToday
import com.elsavia.feature.frontservice.modelui.AppointmentSlotUi
import com.elsavia.feature.frontservice.modelui.DeliveryLvbSlotType
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Every method replaces the whole state with a copy, so a field not named in a copy call keeps its
 * previous value.
 */
class PurchaseUpdateLvbViewModel : ViewModel(), KoinComponent {
    /**
     * The SDK and Context are resolved lazily from Koin on first use, so a Koin module must
     * provide both before any request runs.
     */
    private val kmm: BLGMobileSDK by inject()
    private val context: Context by inject()
    private val _uiState = MutableStateFlow(PurchaseUpdateLvbState())
    val uiState: StateFlow<PurchaseUpdateLvbState> get() = _uiState

    //region purchase repository
    fun init(saleId: String?) {
        // The sale id must be stored first, because the fetch reads it back from the state rather
        // than taking it as a parameter.
        _uiState.value = _uiState.value.copy(saleId = saleId)
        // With no start date the first fetch begins at the start of today, and canRelaunch allows
        // one follow-up fetch if today's page is empty.
        getDeliveryLvbAppointmentAvailabilities(null, true)
    }

    fun getDeliveryLvbAppointmentAvailabilities(
        nextFrom: BLGOffsetDateTime? = null,
        canRelaunch: Boolean = false
    ) {
        _uiState.value = _uiState.value.copy(
            apiState = ApiState.LOADING
        )
        // The slots are captured before the request starts, and the new page is appended to this
        // snapshot, so pages build up in fetch order.
        val slots = _uiState.value.deliveryAppointmentSlot ?: listOf()
        viewModelScope.launchApiRequest(
            "getDeliveryLvbAppointmentAvailabilities",
            exceptionBlock = {
                Timber.w(it, "Error while getDeliveryLvbAppointmentAvailabilities")
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.ERROR,
                    toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Short,
                        title = context.getString(R.string.generic_error),
                        message = context.getString(R.string.unknown_error_desc)
                    )
                )
            },
            executableBlock = {
                val deliveryLvbAppointmentAvailabilitiesDto =
                    kmm.purchaseRepository.getDeliveryLvbAppointmentAvailabilities(
                        nextFrom ?: BLGOffsetDateTime(Clock.System.startOfToday().toString()),
                        _uiState.value.saleId.toString()
                    ).checkResult()
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    nextFrom = deliveryLvbAppointmentAvailabilitiesDto.nextFrom,
                    deliveryAppointmentSlot = slots + deliveryLvbAppointmentAvailabilitiesDto.slots
                )
                mappedAppointmentSlotUI()
                if (canRelaunch && deliveryLvbAppointmentAvailabilitiesDto.nextFrom != null && deliveryLvbAppointmentAvailabilitiesDto.slots.isEmpty()) {
                    // The follow-up fetch passes false, so it happens at most once. For example,
                    // an empty first page with nextFrom set to X leads to one fetch from X, and
                    // nothing further even if that page is also empty.
                    getDeliveryLvbAppointmentAvailabilities(
                        deliveryLvbAppointmentAvailabilitiesDto.nextFrom,
                        false
                    )
                }
            }
        )
    }

    fun updateDeliveryLvbAppointment(
        saleId: String,
        slotId: String
    ) {
        // Uses updateDeliveryState instead of apiState, so the list's loading state is left
        // unchanged while the update runs.
        _uiState.value = _uiState.value.copy(
            updateDeliveryState = ApiState.LOADING
        )
        viewModelScope.launchApiRequest(
            "updateDeliveryLvbAppointment",
            exceptionBlock = {
                _uiState.value = _uiState.value.copy(
                    toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Short,
                        title = context.getString(R.string.purchase_details_ask_new_appointment_submit_error),
                        message =  context.getString(R.string.generic_error_retry)
                    )
                )
                Timber.w(it, "Error while getDeliveryLvbAppointmentAvailabilities")
            },
            executableBlock = {
                if (!kmm.purchaseRepository.updateDeliveryLvbAppointment(
                        saleId, slotId
                    ).checkResult()
                ) {
                    // A result of false from the repository is treated as a refusal and shows the
                    // same toast as a thrown error.
                    _uiState.value = _uiState.value.copy(
                        updateDeliveryState = ApiState.ERROR,
                        toastData = ToastData(
                            type = ToastType.Error,
                            duration = ToastDuration.Short,
                            title = context.getString(R.string.purchase_details_ask_new_appointment_submit_error),
                            message = context.getString(R.string.generic_error_retry)
                        )
                    )
                } else {
                    // isDeliveryUpdate is set only on this successful path, and only clear()
                    // resets it.
                    _uiState.value = _uiState.value.copy(
                        updateDeliveryState = ApiState.IDLE,
                        isDeliveryUpdate = true
                    )
                }
            }
        )
    }
//endregion

    //region mapped value
    fun mappedAppointmentSlotUI() {
        // Remaps the whole accumulated list, not just the newest page. A slot whose start or end
        // has no instant is dropped, and valueOf throws unless the model type's name matches a
        // DeliveryLvbSlotType constant.
        val mappedSlots = _uiState.value.deliveryAppointmentSlot?.mapNotNull { model ->
            val mappedStart = model.start.instant
            val mappedEnd = model.end.instant
            if (mappedStart != null && mappedEnd != null) {
                AppointmentSlotUi(
                    startDateTime = mappedStart.toLocalDateTime(TimeZone.currentSystemDefault()),
                    endDateTime = mappedEnd.toLocalDateTime(TimeZone.currentSystemDefault()),
                    enabled = model.isAvailable,
                    id = model.id,
                    type = DeliveryLvbSlotType.valueOf(model.type.name)
                )
            } else {
                null
            }
        }
        // If no slots have been loaded, mappedDeliverySlot becomes null rather than an empty list.
        _uiState.value = _uiState.value.copy(
            mappedDeliverySlot = mappedSlots
        )
    }
    //endregion

    /**
     * Clear toaster
     */
    fun closeToast() {
        _uiState.value = _uiState.value.copy(toastData = null)
    }

    /**
     * Clear Lvb screen data
     */
    fun clear() {
        // Also clears saleId, so init must be called again before any new fetch.
        _uiState.value = PurchaseUpdateLvbState()
    }
}
