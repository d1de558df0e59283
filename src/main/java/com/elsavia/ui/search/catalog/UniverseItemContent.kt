/*
 * Renders the universe category at a given index of a lazy list, forwarding its clicks to
 * onUniverseClick.
 */
package com.elsavia.ui.search.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import elsavia.network.models.catalog.BLGCatalogCategory

internal class UniverseItemContent(
    private val items: List<Any?>,
    private val onUniverseClick: (BLGCatalogCategory) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the element is null or of another type, so items must contain only
        // BLGCatalogCategory.
        val item = items[index] as BLGCatalogCategory
        UniverseItemView(item, onUniverseClick)
    }
}
