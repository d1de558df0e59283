package com.elsavia.ui.account.wishlist.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.BottomSheetCart
import com.elsavia.core.ui.compose.PriceTypeDialog
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.data.models.catalog.getThumbnail
import com.elsavia.data.models.wishlist.ProductItem
import com.elsavia.data.models.wishlist.ProductItemList
import com.elsavia.ui.account.wishlist.add.AddToWishlistBottomSheet
import com.elsavia.ui.account.wishlist.common.EmptyWishlistView
import com.elsavia.ui.account.wishlist.common.CreateOrRenameWishlistDialog

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

// Lays out the wishlist screen: its toast, dialogs, bottom sheets and product list.
@Composable
private fun WishlistContent(
    model: WishlistViewModel,
    state: WishlistUiState,
    onBack: () -> Unit
) {
    val listState = rememberLazyListState()

    state.toastContent?.let { toastState ->
        val message = toastState.message
        val oneLinkOnly = toastState.link
        DSToast(
            Modifier.padding(top = 40.dp),
            ToastData(
                ToastType.Success,
                ToastDuration.Short,
                message = message,
                link = oneLinkOnly,
                action = toastState.action
            )
        ) {
            // The toast is shown whenever toastContent is non-null, so clearing it here is what
            // keeps it from reappearing on the next recomposition.
            model.changeToastContent(null)
        }
    }

    // True once the last visible item is within two items of the end of the list
    val shouldStartPaginate = remember {
        // derivedStateOf recomputes on every scroll but only notifies readers when the boolean
        // flips. remember needs no key because listState is remembered for the whole composition.
        derivedStateOf {
            val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Example: with 20 items, last visible index 18 gives 18 >= 18, so this is true. With
            // nothing laid out, the index falls back to 0 and 0 >= -2, so it is also true.
            lastVisibleItemIndex >= (listState.layoutInfo.totalItemsCount - 2)
        }
    }
    // Keyed on the boolean, so loadMoreProducts runs once per change to true. It runs again only
    // after the value drops to false and later turns true.
    LaunchedEffect(shouldStartPaginate.value) {
        if (shouldStartPaginate.value) {
            model.loadMoreProducts()
        }
    }

    // Keyed on the flag, so onBack runs once each time needToGoBack becomes true, not on every
    // recomposition while it stays true.
    LaunchedEffect(state.needToGoBack) {
        if (state.needToGoBack) {
            onBack()
        }
    }
    if (state.showDeleteWishlistDialog) {
        AlertDialog(
            onDismissRequest = { model.showPopinDeletionWishlist() },
            confirmButton = {
                TextButton(onClick = { model.deleteWishlist() }) {
                    Text(text = stringResource(id = com.elsavia.core.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { model.showPopinDeletionWishlist() }) {
                    Text(text = stringResource(id = com.elsavia.core.R.string.cancel))
                }
            },
            title = { Text(text = stringResource(id = com.elsavia.core.R.string.wishlist_dialog_delete_title)) },
            text = { Text(text = stringResource(id = com.elsavia.core.R.string.wishlist_dialog_delete_message)) }
        )
    }

    Column(modifier = Modifier.fillMaxSize()) {
        val productList = state.productList

        if (state.showWishlistOptions) {
            DSBottomSheet(
                false,
                false,
                true,
                onDismissRequest = { model.changeBottomSheetOptionsVisibility(false) },
                content = {
                    Column(
                        Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Rename and delete are hidden only when defaultWishlist is exactly true.
                        // A null wishlist or flag still shows them.
                        if (state.wishlist?.wishlist?.defaultWishlist  != true) {
                            ClickableText(
                                textRes = com.elsavia.core.R.string.wishlist_option_rename,
                                onClick = { model.changeBottomSheetRenameVisibility(true) },
                            )
                            HorizontalDivider()
                        }
                        // Choosing select mode also closes the options sheet. Rename and delete
                        // leave it for the view model to close.
                        ClickableText(
                            textRes = com.elsavia.core.R.string.wishlist_option_select,
                            onClick = {
                                model.changeWishlistMode()
                                model.changeBottomSheetOptionsVisibility(false)
                            },
                        )
                        if (state.wishlist?.wishlist?.defaultWishlist  != true) {
                            HorizontalDivider()
                            ClickableText(
                                textRes = com.elsavia.core.R.string.wishlist_option_delete,
                                color = MaterialTheme.dsColorsV2.error.error500,
                                onClick = { model.showPopinDeletionWishlist() },
                            )
                        }
                        HorizontalDivider()
                        ClickableText(
                            textRes = com.elsavia.core.R.string.cancel,
                            fontWeight = FontWeight.SemiBold,
                            onClick = { model.changeBottomSheetOptionsVisibility(false) },
                        )
                    }
                }
            )
        }

        Column {
            // Selection only sets the text colour below. The click handlers run whether or not
            // anything is selected.
            val hasSelected = state.selectedProducts.isNotEmpty()
            AnimatedVisibility(visible = state.mode == WishlistMode.EDIT) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Spacing.XL)
                ) {
                    Text(
                        text = stringResource(id = com.elsavia.core.R.string.wishlist_edit_delete),
                        modifier = Modifier
                            .clickable {
                                model.deleteSelection()
                            }
                            .padding(Spacing.XL),
                        color = if (hasSelected) MaterialTheme.dsColorsV2.textBrandPrimary else MaterialTheme.dsColorsV2.textDisabled,
                        fontSize = FontSize.TEXT_SM
                    )
                    Spacer(
                        Modifier.weight(1f)
                    )
                    Text(
                        text = stringResource(id = com.elsavia.core.R.string.wishlist_edit_change_list),
                        modifier = Modifier
                            .clickable {
                                model.changeShowMoveProductToAnotherListVisibility(show = true)
                            }
                            .padding(Spacing.XL),
                        color = if (hasSelected) MaterialTheme.dsColorsV2.textBrandPrimary else MaterialTheme.dsColorsV2.textDisabled,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.SemiBold
                    )
                }

            }
            // A non-empty list always wins. The empty view appears only when apiState is IDLE, so
            // while loading or on error, an empty list shows neither.
            if (!productList.isNullOrEmpty()) {
                LazyColumn(
                    Modifier
                        .fillMaxWidth()
                        .padding(Spacing.XL),
                    listState,
                    verticalArrangement = Arrangement.spacedBy(Spacing.MD)
                ) {
                    // The LazyListScope is passed explicitly so the item builder can add rows to
                    // this list.
                    wishlistListContent(productList, state, model, this)
                }
            } else if (state.apiState == ApiState.IDLE) {
                EmptyWishlistView {
                    model.openInspiration()
                }
            }

            val wishlist = state.wishlist
            // Requires a loaded wishlist as well as the flag, so the rename dialog never opens
            // with nothing to rename.
            if (state.showRenameDialog && wishlist != null) {
                CreateOrRenameWishlistDialog(
                    titleStringId = com.elsavia.core.R.string.wishlist_option_rename,
                    labelStringId = com.elsavia.core.R.string.wishlist_rename_text_input_title,
                    onConfirmPressed = { model.renameWishlist(it) },
                    onDismiss = { model.changeBottomSheetRenameVisibility(false) })
            }

            if (state.showCartBottomSheet) {
                BottomSheetCart(
                    cartBottomSheetState = state.cartBottomSheetState,
                    errorMessageStringId = state.errorMessageStringId,
                    validatePickUp = { hasInsurance ->
                        model.changeCartBottomSheetVisibility(hasInsurance)
                    },
                    goToCart = { model.goToCart() },
                    continueShopping = { },
                    onDetailsPressed = { },
                    onErrorClosing = { }
                )
            }
            // The price dialog needs both a highlighted product and the flag. With either missing,
            // nothing is drawn.
            state.hilightedProduct?.let { productWithPromise ->
                if (state.showPriceDialog) {
                    val priceType =
                        productWithPromise.product.leadOffer.price.priceType
                    PriceTypeDialog(
                        priceType = priceType,
                        onDismiss = { model.changePriceDialogVisibility(false) }
                    )
                }
            }

            // Also gated on a loaded wishlist, like the rename dialog.
            if (state.showMoveToAnotherListPoppin && state.wishlist != null) {
                AddToWishlistBottomSheet(
                    ProductItemList(
                        state.selectedProducts.map { productForWishlist ->
                            ProductItem(
                                productForWishlist.product.id,
                                productForWishlist.product.getThumbnail() ?: ""
                            )
                        }
                    ),
                    onDismiss = {
                        model.changeShowMoveProductToAnotherListVisibility(show = false)
                    },
                )
            }
        }
    }
}
