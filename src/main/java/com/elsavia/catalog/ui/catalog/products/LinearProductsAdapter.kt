/*
 * Product list adapter for a single-column list. It passes every callback unchanged to
 * AbstractProductsAdapter and only replaces the layout inflated for view type 0 with
 * products_loader_lines. All other view types and all binding come from the base class, with no
 * span adjustment as in the grid variant.
 */
package com.elsavia.catalog.ui.catalog.products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import com.elsavia.catalog.R
import com.elsavia.catalog.models.apnl.ARMileRix
import com.elsavia.catalog.models.apnl.MarketingMileRixObject
import com.elsavia.data.models.catalog.ProductSummary

class LinearProductsAdapter(
    whenProductClicked: (product: ProductSummary, rating: Int) -> Unit,
    whenAugmentedRealityInfosClicked: ((mileRix: ARMileRix) -> Unit)?,
    whenMarketingInfosCliked: ((mileRix: MarketingMileRixObject) -> Unit)?,
    whenLoaderItemDisplayed: () -> Unit,
    whenComparatorIsClicked: ((product: ProductSummary, isChecked: Boolean, checkbox: CheckBox) -> Unit)?,
) : AbstractProductsAdapter(
    whenProductClicked,
    whenAugmentedRealityInfosClicked,
    whenMarketingInfosCliked,
    whenLoaderItemDisplayed,
    whenComparatorIsClicked,
) {

    override fun loadView(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): View {
        return when (viewType) {
            // The loader row is inflated unattached; RecyclerView adds it to the parent itself.
            0 -> inflater.inflate(R.layout.products_loader_lines, parent, false)
            else -> super.loadView(parent, inflater, viewType)
        }
    }

}
