package com.elsavia.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.PriceTypeDialog
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.sponsored.SponsoredContentDialog
import com.elsavia.core.ui.compose.store.StorePicker
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import com.elsavia.ui.search.comparator.ComparatorSummaryScreen
import com.elsavia.ui.search.comparator.ComparatorSummaryViewModel
import com.elsavia.ui.search.filter.FiltersViewModel
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

@Composable
fun ProductSearchScreen(
    storePickerModel: StorePickerViewModel,
    placeSearchModel: PlaceBaseSearchViewModel,
    productSearchModel: ProductSearchViewModel,
    favoriteProductModel: FavoriteProductViewModel,
    wishlistBottomSheetModel: WishlistBottomSheetViewModel,
    filtersModel: FiltersViewModel,
    comparatorModel: ComparatorSummaryViewModel,
    wishlistModal: WishlistModal,
    contentPadding: PaddingValues,
) {
    // Each emission of uiState or show recomposes this screen and passes the new values down as
    // State.
    val uiState = productSearchModel.uiState.collectAsState()
    val showComparatorState = comparatorModel.show.collectAsState()
    ProductSearchContent(
        storePickerModel,
        placeSearchModel,
        productSearchModel,
        comparatorModel,
        uiState,
        filtersModel,
        showComparatorState,
        contentPadding
    )
}
