/*
 * Presenter contract for turning a code into a barcode of the given pixel size.
 */
package com.elsavia.catalog.ui.account.loyalty.barcode

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface LoyaltyBarcodePresenter : MvpPresenter<LoyaltyBarcodeView> {
    fun createBarcode(title: String, code: String, codeVisibility: Boolean, width: Int, height: Int)
}
