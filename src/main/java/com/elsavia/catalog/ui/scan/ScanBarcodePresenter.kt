/*
 * Presenter contract receiving each newly scanned barcode from the scan view.
 */
package com.elsavia.catalog.ui.scan

import com.google.android.gms.vision.barcode.Barcode
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface ScanBarcodePresenter : MvpPresenter<ScanBarcodeView> {

    fun analyse(barcode: Barcode)
}
