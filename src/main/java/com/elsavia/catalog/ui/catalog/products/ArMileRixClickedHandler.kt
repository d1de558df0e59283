/*
 * Forwards a clicked ARMileRix item unchanged to the fragment's onAugmentedRealityClicked handler.
 */
package com.elsavia.catalog.ui.catalog.products

import com.elsavia.catalog.models.apnl.ARMileRix

internal class ArMileRixClickedHandler(val fragment: ProductSearchFragment) : (ARMileRix) -> Unit {
    override fun invoke(augmentedReality: ARMileRix) {
        fragment.onAugmentedRealityClicked(augmentedReality)
    }
}
