/*
 * Forwards an index to viewModel.updateShouldScrollPosition shifted by four: index 0 sends 4, and
 * index 2 sends 6.
 */
package com.elsavia.ui.article.productsheet.bundle

import com.elsavia.ui.article.productsheet.ProductSheetViewModel

internal class BundleHomeScrollAction(private val viewModel: ProductSheetViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) =
        viewModel.updateShouldScrollPosition(index + 4)
}
