package com.elsavia.catalog.ui.scan

import com.elsavia.data.models.catalog.Product
import com.elsavia.catalog.ui.views.ScreenView

/**
 * Vue du scanner de code-barres
 */
interface ScanBarcodeView : ScreenView {

    /**
     * Impossible de trouver un produit avec cette référence
     */
    fun displayUnknownProduct ()

    /**
     * Impossible d'obtenir le produit associé à la référence
     */
    fun displayErrorLoadingProduct ()

    /**
     * Affichage d'un produit du catalogue
     */
    fun displayProduct (product: Product)
}
