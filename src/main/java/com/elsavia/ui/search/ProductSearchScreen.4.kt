package com.elsavia.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import elsavia.network.models.product.BLGProductLight
import elsavia.network.models.sponsored.BLGProductsAds
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleLiteScreen
import com.elsavia.ui.search.filter.FiltersViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

// The store is only passed to the filters when store availability is checked.
private fun initSearch(
    state: ProductSearchUiState,
    model: FiltersViewModel,
    gridColumns: Int,
    viewModel: ProductSearchViewModel,
    sponsoredProductIds: List<Int>
) {
    (state.searchInputs?.takeIf { it.isStoreAvailabilityChecked }?.selectedStore?.store?.siteId).let {
        // This is a plain let, not ?.let, so model.init always runs; siteId is null when the check
        // is off or no store is selected.
        model.init(
            gridColumn = gridColumns,
            searchMode = state.searchInputs?.searchMode,
            parentSearchMode = state.parentSearchMode,
            page = getPage(viewModel),
            filters = state.searchResults?.filters,
            activeFilters = state.searchResults?.activeFilters,
            sponsoredProductIds = sponsoredProductIds,
            activeSortPreset = state.searchResults?.activeSortPreset,
            siteId = it
        )
    }
    // Runs after model.init on every path, so the filters are shown only once the model has been
    // given the current results.
    viewModel.showFilters()
}

@Composable
private fun LazyItemScope.HeaderItemContent(
    state: ProductSearchUiState,
    viewModel: ProductSearchViewModel
) {
    // Header callbacks only forward to the view model. The toggle's new checked value drives the
    // availability check.
    HeaderItem(
        state = state,
        onClickStorePicker = {
            viewModel.showStorePicker(true)
        },
        onClickCheckProductStoreAvailability = {
            viewModel.updateStoreAvailabilityCheck(isChecked = it)
        },
    )
}

private fun ProductSearchViewModel.trackAndRedirect(
    sponsoredProduct: BLGProductsAds,
    contentSponsored: Any?,
    product: BLGProductLight
) {
    trackSponsoredProductRedirect(sponsoredProduct.kaminoTracking, product.elsaviaProductId)
    // contentSponsored must be a non-null ContentSponsored, otherwise this cast throws. Tracking
    // is sent before the redirect.
    redirectProduct(product, (contentSponsored as ContentSponsored).index)
}

@Composable
private fun EmptyState(
    state: ProductSearchUiState
) {
    // The paddings stack, so the top gets XL_3 and the bottom gets XL_3 twice.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.XL_3, horizontal = 0.dp)
            .padding(bottom = Spacing.XL_3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        // With no keyword in the results, the default text is quoted in the title instead.
        val searchedText = state.searchResults?.keyword ?: stringResource(R.string.search_no_result_default)
        BackgroundCircleLiteScreen(
            iconId = R.drawable.picto_search
        ) {
            Text(
                text = "${stringResource(R.string.search_no_result_for)} “$searchedText“",
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_SM,
                fontWeight = FontWeight.W800,
                fontFamily = BLGFonts.workSans,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.DISPLAY_SM
            )
            Text(
                text = stringResource(R.string.search_no_result_description),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.W400,
                fontFamily = BLGFonts.workSans,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.DISPLAY_XS
            )
        }
    }
}
