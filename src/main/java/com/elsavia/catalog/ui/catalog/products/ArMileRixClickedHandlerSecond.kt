package com.elsavia.catalog.ui.catalog.products

import com.elsavia.catalog.models.apnl.ARMileRix

/**
 * Works exactly like ArMileRixClickedHandler and calls the same fragment method.
 */
internal class ArMileRixClickedHandlerSecond(val fragment: ProductSearchFragment) : (ARMileRix) -> Unit {
    override fun invoke(augmentedReality: ARMileRix) {
        fragment.onAugmentedRealityClicked(augmentedReality)
    }
}
