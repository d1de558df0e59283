/*
 * Builds the barcode inside a labor block: the loader is shown first, compute renders the bitmap
 * and fills the view through applyOnUI, and after hides the loader again.
 */
package com.elsavia.catalog.ui.account.loyalty.barcode

import com.elsavia.catalog.applyOnUI
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.core.utils.BarcodeGenerator
import org.koin.core.scope.Scope

class LoyaltyBarcodePresenterImpl(skope: Scope) : BaseMvpPresenter<LoyaltyBarcodeView>(skope), LoyaltyBarcodePresenter {
    override fun createBarcode(title: String, code: String, codeVisibility: Boolean, width: Int, height: Int) {
        labor("createBarcode") {
            attachedView?.showLoader(true)

            compute {
                // Width and height are the image view's laid-out size passed in by the activity.
                val barcode = BarcodeGenerator(width, height, code).bitmap

                // If no view is attached, the bitmap is built but nothing is shown.
                attachedView?.apply {
                    applyOnUI {
                        setBarcodeImage(barcode)
                        setCode(code, codeVisibility)
                        setTitle(title)
                    }
                }
            }

            after {
                attachedView?.showLoader(false)
            }
        }
    }
}
