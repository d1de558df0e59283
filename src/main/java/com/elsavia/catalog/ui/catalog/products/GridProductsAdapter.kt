/*
 * Product list adapter for a two-column staggered grid. It passes every callback unchanged to
 * AbstractProductsAdapter and uses a grid-specific loader layout for view type 0. After the base
 * binding, it makes each non-product row span both columns. It must be attached to a RecyclerView
 * whose layout manager is a StaggeredGridLayoutManager, or the layout-params cast in
 * onBindViewHolder fails.
 */
package com.elsavia.catalog.ui.catalog.products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.elsavia.catalog.R
import com.elsavia.catalog.models.apnl.ARMileRix
import com.elsavia.catalog.models.apnl.MarketingMileRixObject
import com.elsavia.data.models.catalog.ProductSummary

class GridProductsAdapter(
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
            // View type 0 gets the grid loader layout, inflated without attaching to parent
            // because RecyclerView attaches rows itself; any other type falls back to the base
            // layouts.
            0 -> inflater.inflate(R.layout.products_loader, parent, false)
            else -> super.loadView(parent, inflater, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Product rows keep a single column; every other holder, such as the loader row, stretches
        // across the full width.
        when (holder) {
            is ProductViewHolder -> Unit
            else -> {
                val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                params.isFullSpan = true
                // Assigning layoutParams back requests a new layout, so the full-span flag takes
                // effect.
                holder.itemView.layoutParams = params
            }
        }
    }
}
