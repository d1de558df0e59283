package com.elsavia.ui.account.wallet

import androidx.compose.ui.graphics.ImageBitmap

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.bff.ClubLoyalty

/**
 * UI State for the loyalty barcode
 *
 * @param apiState to know if an API call is occurring
 * @param contactId to know if contactId has already been fetched
 * @param imageBitmap to hold the rendered barcode image
 * @param userProgramLoyalty detail used for user's barcode rendering
 * @param isWalletAvailable to know if Wallet is available on the device
 * @param isAddingToWallet to know if a "Add to Wallet" update is loading
 */
data class LoyaltyBarcodeUiState(
    val apiState: ApiState = ApiState.IDLE,
    val contactId: String? = null,
    val imageBitmap: ImageBitmap? = null,
    val userProgramLoyalty: ClubLoyalty? = null,
    val isWalletAvailable: Boolean = false,
    val isAddingToWallet: Boolean = false
)
