/*
 * Shows the product search screen by turning the search view model's and comparator view model's
 * state flows into Compose State and passing them to a private content composable. That composable
 * shows either an error view or the product list with its price-type and sponsored-content
 * dialogs. The comparator summary, a success toast and the store picker are layered on top. Every
 * user action goes back to a view model call, and the UI reads the changed state on the next
 * recomposition.
 */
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
    // collectAsState without an initial value needs a StateFlow. Each new emission recomposes the
    // composables that read this State.
    val uiState = productSearchModel.uiState.collectAsState()
    // Passed on as a State rather than its value, so the flag is read inside the content
    // composable, where the overlay depends on it.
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

@Composable
private fun ProductSearchContent(
    storePickerModel: StorePickerViewModel,
    placeSearchModel: PlaceBaseSearchViewModel,
    productSearchModel: ProductSearchViewModel,
    comparatorModel: ComparatorSummaryViewModel,
    uiState: State<ProductSearchUiState>,
    filtersModel: FiltersViewModel,
    showComparatorState: State<Boolean>,
    contentPadding: PaddingValues,
) {
    // Only the top inset is applied here. The toast below applies the whole contentPadding on its
    // own.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = contentPadding.calculateTopPadding())
    ) {
        // Groups the list column with the comparator screen. Because the comparator is declared
        // after the column, it is drawn over it when shown.
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.dsColorsV2.backgroundTertiary)
            ) {
                // An error replaces the list and both dialogs, so neither dialog can show while an
                // error is set.
                if (uiState.value.error != null) {
                    ErrorView(
                        onErrorViewDisplay = { productSearchModel.trackScreenView(true) },
                        onRetry = {
                            // Reload with the current search mode and restart the search with the last sort
                            uiState.value.searchInputs?.searchMode?.let { searchMode ->
                                productSearchModel.load(searchMode)
                                // The sort is read from the view model's state when Retry is
                                // pressed, after load has run, not from the captured uiState. If
                                // searchInputs or its searchMode is null, Retry does nothing.
                                productSearchModel.initSearch(
                                    productSearchModel.uiState.value.searchInputs?.sort
                                )
                            }
                        }
                    )
                } else {
                    // The comparator callback passes its argument straight to the comparator view
                    // model, which drives the show flag read below.
                    ProductsList(
                        productSearchModel,
                        filtersModel,
                        state = uiState.value,
                        onShowComparator = { comparatorModel.showComparator(it) }
                    )
                    // The dialog stays on screen while dialogPriceType is non-null. Dismissing it
                    // passes false to the view model.
                    uiState.value.dialogPriceType?.let { priceType ->
                        PriceTypeDialog(
                            priceType = priceType,
                            onDismiss = { productSearchModel.showPriceTypeDialog(false) }
                        )
                    }
                    // The first callback dismisses the dialog. The second sends the user to
                    // privacy settings.
                    uiState.value.dialogSponsoredText?.let { sponsoredText ->
                        SponsoredContentDialog(
                            sponsoredText,
                            { productSearchModel.showSponsoredContentDialog(false) },
                            { productSearchModel.redirectToPrivacySettings() }
                        )
                    }
                }
            }
            if (showComparatorState.value) {
                // The identifier is turned into a string with toString before it is passed to the
                // comparator screen.
                ComparatorSummaryScreen(
                    comparatorModel,
                    uiState.value.comparatorIdentifier.toString()
                )
            }
        }
        // The toast shows while toastContent is non-null. zIndex 1f draws it above its Box
        // siblings, including the store picker declared after it. A link click records true and
        // then runs the content's action.
        uiState.value.toastContent?.let { toastContent ->
            DSToast(
                Modifier
                    .padding(contentPadding)
                    .zIndex(1f),
                ToastData(
                    type = ToastType.Success,
                    duration = ToastDuration.Short,
                    message = toastContent.message,
                    link = toastContent.link,
                    onLinkClicked = {
                        productSearchModel.trackWishlistClick(true)
                        toastContent.action.invoke()
                    }
                ),
                {
                    // Dismissing clears the toast before recording false, so the toast is gone on
                    // the next state read.
                    productSearchModel.changeToastContent(null)
                    productSearchModel.trackWishlistClick(false)
                }
            )
        }
        // The store picker shows while showStorePicker is true. Closing it passes false back, and
        // a selection is passed to selectStore.
        if (uiState.value.showStorePicker) {
            StorePicker(
                storePickerModel,
                placeSearchModel,
                false,
                productSearchModel.page,
                { productSearchModel.showStorePicker(false) },
                { productSearchModel.selectStore(it) }
            )
        }
    }
}
