/*
 * Renders one card of the bottom comparator's lazy row by reading items[index], so the index must
 * be in range. Padding is chosen by position in extendedProductList, and width by
 * productList.size, which is a separate list. Delete and click actions go to the view model.
 */
package com.elsavia.ui.search.comparator

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elsavia.data.models.catalog.ProductComparison
import fr.elsavia.designsystem.size.Spacing

class BottomComparatorItemContent(
    private val items: List<ProductComparison>,
    private val extendedProductList: List<ProductComparison>,
    private val productList: List<ProductComparison>,
    private val viewModel: ComparatorSummaryViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        val startPaddingModifier = Modifier.padding(start = Spacing.MD, end = Spacing.XS)
        val endPaddingModifier = Modifier.padding(start = Spacing.XS, end = Spacing.MD)

        val dynamicModifier =
            when (index) {
                0 -> startPaddingModifier
                // The first match wins, so with one item index 0 gets start padding. With three
                // items, index 2 gets end padding.
                extendedProductList.lastIndex -> endPaddingModifier
                else -> Modifier.padding(horizontal = Spacing.XS)
            }

        // Card width depends on how many products are being compared.
        val propertiesValue =
            when (productList.size) {
                // With two products the width is 114.dp. With zero or three or more products it is
                // 100.dp.
                1 -> dynamicModifier
                    .width(175.dp)

                2 -> dynamicModifier
                    .width(114.dp)

                else -> dynamicModifier
                    .width(100.dp)
            }

        // updateVisibilityBottomComparator is called before the removal only when productList
        // holds one product.
        ProductCardComparator(
            item = item,
            modifier = propertiesValue,
            onClickDelete = { product ->
                if (productList.size == 1) viewModel.updateVisibilityBottomComparator()
                viewModel.removeProductFromComparator(product)
            },
            onClick = { product ->
                viewModel.goToProduct(product.product)
            },
        )
    }
}
