/*
 * Holds one immutable snapshot of the incident-handling screen: separate fetch and send request
 * states, the handling mode, line and sale identifiers, the full and displayed reason lists, the
 * chosen opening and closing reasons, and a success-display flag.
 */
package com.elsavia.ui.account.marketplace.incident

import elsavia.network.models.marketplace.BlgMarketPlaceIncidentReason
import elsavia.network.models.marketplace.BlgMarketPlaceIncidentReasons
import com.elsavia.core.enums.HandleIncidentMode
import com.elsavia.core.models.ApiState

/**
 * A fresh instance starts with both requests IDLE, mode OPEN, every identifier and reason null and
 * no success shown; because it is a data class, updates are made by copying with changed fields.
 */
data class HandleIncidentUiState(
    val fetchApiState: ApiState = ApiState.IDLE,
    val sendApiState: ApiState = ApiState.IDLE,
    val mode: HandleIncidentMode = HandleIncidentMode.OPEN,
    val openingReasonCode: String? = null,
    val mkpLineId: String? = null,
    val mkpSaleId: String? = null,
    val allReasons: BlgMarketPlaceIncidentReasons? = null,
    val displayedReasons: List<BlgMarketPlaceIncidentReason>? = null,
    val selectedOpeningReason: BlgMarketPlaceIncidentReason? = null,
    val selectedClosingReason: BlgMarketPlaceIncidentReason? = null,
    val showSuccessSend: Boolean = false
)
