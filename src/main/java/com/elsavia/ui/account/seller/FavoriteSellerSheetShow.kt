/*
 * Suspends the caller until the given sheet state's show animation finishes.
 */
package com.elsavia.ui.account.seller

import androidx.compose.material3.SheetState

suspend fun showFavoriteSellerSheet(sheetFavoriteState: SheetState) {
    sheetFavoriteState.show()
}
