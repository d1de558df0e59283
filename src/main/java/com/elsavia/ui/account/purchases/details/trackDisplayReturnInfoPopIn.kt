/*
 * Passes the call straight to PurchaseDetailsViewModel.trackDisplayReturnInfoPopIn without adding
 * anything.
 */
package com.elsavia.ui.account.purchases.details

internal suspend fun trackDisplayReturnInfoPopIn(purchaseDetailViewModel: PurchaseDetailsViewModel){
    purchaseDetailViewModel.trackDisplayReturnInfoPopIn()
}
