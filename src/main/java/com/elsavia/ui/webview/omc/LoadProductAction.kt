/*
 * Navigates to the native screen for a product, using the "bundle" route for bundle products and
 * the "product" route otherwise.
 */
package com.elsavia.ui.webview.omc

import android.os.Bundle

import com.elsavia.core.utils.isBundle
import com.elsavia.data.models.catalog.Product

class LoadProductAction(
    private val product: Product?,
    private val viewModel: OmcWebViewViewModel,
) {

    fun execute() {
        if (product != null && product.isBundle()) {
            viewModel.deepLinkManager.navigate(
                "bundle",
                Bundle().apply { putString("product_id", product.id) }
            )
        } else {
            // A null product also comes here and navigates to "product" with an empty product_id
            // string.
            viewModel.deepLinkManager.navigate(
                "product",
                Bundle().apply { putString("product_id", product?.id.orEmpty()) }
            )
        }
    }
}
