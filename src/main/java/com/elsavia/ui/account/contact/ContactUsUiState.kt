/*
 * Bundles the request status, contact configuration, favourite seller, seller availability and a
 * bottom sheet flag into one immutable value.
 */
package com.elsavia.ui.account.contact

import elsavia.network.models.contact.BLGContactConfiguration
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.favoriteseller.Employee

/**
 * The defaults give the state before any load: an idle request, no configuration or seller, and
 * both flags false.
 */
data class ContactUsUiState(
    val apiState: ApiState = ApiState.IDLE,
    val blgContactConfiguration: BLGContactConfiguration? = null,
    val favoriteSeller: Employee? = null,
    val isSellerAvailable: Boolean = false,
    val bottomSheetState: Boolean = false
)
