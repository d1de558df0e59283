/*
 * Renders one bundle component of the product sheet as a full-width panel. It hands that panel to
 * BundleDetailItem, together with the parent product, the UI state, the view model and every
 * callback. The panel's bottom corners are rounded only at the position of the parent product's
 * last bundle component. A BundleHomeScrollAction, built once per view model, is passed along as
 * the scroll callback.
 */
package com.elsavia.ui.article.productsheet.bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.media.MediaItem
import com.elsavia.ui.article.productsheet.ProductSheetUiState
import com.elsavia.ui.article.productsheet.ProductSheetViewModel

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.theme.dsColorsV2

class BundleHomeItemContent(
    private val items: List<Product>,
    private val state: ProductSheetUiState,
    private val viewModel: ProductSheetViewModel,
    private val onProductReviewClick: (ProductBase) -> Unit,
    private val onPrivateCopyClick: () -> Unit,
    private val openGalleryBundleItem: (List<MediaItem>, Int) -> Unit,
    private val onWarrantyInfoClicked: (String, String) -> Unit,
    private val onCharacteristicsClick: (Product) -> Unit,
    private val onPresentationClick: (Product) -> Unit,
    private val onServicesClick: (Product) -> Unit,
    private val onBoxContentClick: () -> Unit

) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The rounding test uses state.product's bundleComponents, not items. With three
        // components, index 2 gets Radius.XL_4 corners, while indexes 0 and 1 get square ones.
        val bundleItem = items[index]
        // Only the last bundle component gets rounded bottom corners
        val modifier = Modifier.fillMaxWidth().background(
            color = MaterialTheme.dsColorsV2.backgroundTertiary,
            shape = RoundedCornerShape(
                bottomEnd = if (index == state.product!!.bundleComponents.lastIndex) Radius.XL_4 else 0.dp,
                bottomStart = if (index == state.product!!.bundleComponents.lastIndex) Radius.XL_4 else 0.dp
            )
        )
        // state.product must be non-null when this composes; otherwise the !! here and in the
        // modifier above throws a NullPointerException.
        val parentProduct = state.product!!
        // Cached per view model, so recompositions reuse one action object.
        val updateShouldScrollPosition =
            remember(viewModel) { BundleHomeScrollAction(viewModel) }
        // Arguments are positional, so their order must match BundleDetailItem's parameter list.
        BundleDetailItem(
            modifier,
            parentProduct,
            bundleItem,
            state,
            viewModel,
            onProductReviewClick,
            onPrivateCopyClick,
            openGalleryBundleItem,
            onWarrantyInfoClicked,
            onCharacteristicsClick,
            onPresentationClick,
            onServicesClick,
            updateShouldScrollPosition,
            onBoxContentClick
        )
    }
}
