package com.elsavia.catalog.ui.scan

import android.net.Uri
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.catalog.navigation.Displayer
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.google.android.gms.vision.barcode.Barcode
import org.koin.core.scope.Scope
import timber.log.Timber

class ScanBarcodePresenterImpl(skope: Scope) : BaseMvpPresenter<ScanBarcodeView>(skope), ScanBarcodePresenter {

    /*
        Deeplink manager
     */
    private val deepLinkManager : DeepLinkManager by lazy { this.skope.get<DeepLinkManager>() }

    /*
        Displayer pour le deeplink manager
     */
    val displayer: Displayer = object : Displayer {

        // Returning true reports the link as handled, so analyse leaves the loader up for
        // loadProduct to hide; storeId is ignored.
        override fun displayProduct (productId: String, storeId: String?): Boolean {
            loadProduct(productId)
            return true
        }
    }

    /**
     * Obtention d'un produit par identifiant
     */
    private fun loadProduct (productId: String) {

        labor("loadProduct") {

            // Chargement du produit
            execute {

                val product = productRepo.findProduct(productId)
                if (product == null) {
                    attachedView?.displayUnknownProduct()
                } else {
                    // Only a product that was found is remembered.
                    userRepo.rememberProduct(product)
                    attachedView?.displayProduct(product)
                }
            }

            // Erreur non traitée lors du chargement du produit
            onNotTreatedError {
                attachedView?.displayErrorLoadingProduct()
            }

            // Masquage du loader
            after {
                // Hides the loader that analyse showed.
                attachedView?.showLoader(false)
            }
        }
    }

    /*
        Analyse du code barre
     */
    override fun analyse(barcode: Barcode) {

        labor("analyse") {

            // Log
            Timber.i("barcode : ${barcode.displayValue} / ${barcode.rawValue}")

            // Affichage du loader
            attachedView?.showLoader(true)

            // Chargement du produit
            execute {
                // Only QR codes are tried as deep links; any other format's display value is used
                // directly as a product identifier.
                if (barcode.format == Barcode.QR_CODE) {

                    // Tentative d'un deeplink
                    val uri = Uri.parse(barcode.displayValue)
                    // An unhandled deep link never reaches loadProduct, so the loader shown by
                    // analyse must be hidden here.
                    if (!deepLinkManager.handleDeepLink(uri, displayer)) {
                        // Deeplink non géré : masquage du loader
                        attachedView?.showLoader(false)
                    }
                } else {

                    // Dans les autres cas, on tente de charger un produit
                    loadProduct(barcode.displayValue)
                }
            }
        }
    }
}
