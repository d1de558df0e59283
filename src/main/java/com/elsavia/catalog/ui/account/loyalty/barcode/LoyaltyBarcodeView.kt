/*
 * What the barcode screen offers its presenter: loader toggle, title, code text and barcode
 * bitmap.
 */
package com.elsavia.catalog.ui.account.loyalty.barcode

import android.graphics.Bitmap
import com.hannesdorfmann.mosby3.mvp.MvpView

interface LoyaltyBarcodeView : MvpView {
    fun showLoader(show: Boolean)
    fun setTitle(title: String)
    fun setCode(code: String, codeVisibility: Boolean)
    fun setBarcodeImage(bitmap: Bitmap)
}
