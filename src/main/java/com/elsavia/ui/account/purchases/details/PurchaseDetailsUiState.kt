package com.elsavia.ui.account.purchases.details

import elsavia.network.models.purchase.BLGFilterPurchaseStatus
import elsavia.network.models.purchase.BLGPurchaseCancellationReasons
import elsavia.network.models.purchase.BLGPurchaseDetailResponse
import elsavia.network.models.purchase.BLGPurchaseReturnReasons
import elsavia.network.models.purchase.BLGPurchaseReturnability

import com.elsavia.core.models.ApiState

import fr.elsavia.designsystem.toaster.ToastData

/**
 * Représente l'état de l'écran de détail d'un achat.
 */
data class PurchaseDetailsUiState(
    val apiState: ApiState = ApiState.LOADING,
    val toastData: ToastData? = null, // Toast data to display
    val purchaseId: String? = null,
    val isParent: Boolean? = null,
    val status: BLGFilterPurchaseStatus? = null,
    val orderDetails: BLGPurchaseDetailResponse? = null, // Full order details from API response
    val barcodeBottomSheetState: Boolean = false, // State of the barcode bottom sheet
    val barcode: String? = null, // Barcode of the purchase
    val barcodePurchaseId: String? = null, // ID of the purchase for which the barcode was clicked
    val moreOptionsItem: MoreOptionsItem? = null, // Item shown in the more options bottom sheet
    val bottomSheetApiState: ApiState = ApiState.LOADING, // State of the bottom sheet api
    val cancelApiState: ApiState = ApiState.LOADING, // State of the cancel order/product api
    val onCancelClickApiState: ApiState = ApiState.IDLE, // State of the on cancel order/product click api
    val returnApiState: ApiState = ApiState.LOADING, // State of the return order/product api
    val onReturnClickApiState: ApiState = ApiState.IDLE, // State of the on return order/product click api
    val purchaseCancellationReasons: BLGPurchaseCancellationReasons? = null, // Cancellation reasons
    val purchaseReturnReasons: BLGPurchaseReturnReasons? = null, // Return reasons
    val cancellationReasonSelected: String? = null, // Selected cancellation reason
    val returnReasonSelected: String? = null, // Selected return reason
    val isCancellationSuccess: Boolean? = null, // isCancellationSuccess: true if the cancellation was successful, false otherwise
    val isReturnSuccess: Boolean? = null, // isReturnSuccess: true if the return was successful, false otherwise
    val cancellableOrReturnPurchaseId: String? = null, // ID of the purchase for which the cancellation or return was clicked
    val returnability: BLGPurchaseReturnability? = null, // Returnability of the purchase
    val isSellerRated: Boolean = false // True if the seller has been rated
)
