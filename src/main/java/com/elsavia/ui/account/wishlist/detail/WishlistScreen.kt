/*
 * Shows a single wishlist, chosen by id, and rebuilds everything from WishlistViewModel's uiState.
 * WishlistScreen starts the view model once and picks one of three views from apiState: the
 * content, a skeleton or an error view. WishlistContent turns the state's visibility flags into a
 * toast, dialogs and bottom sheets, plus an edit bar and a paginated lazy list. Each product row
 * is a swipeable box that reveals a remove button and shows a selection checkbox in edit mode.
 * User actions only call view model methods, and the screen then shows whatever uiState holds
 * next.
 */
package com.elsavia.ui.account.wishlist.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R as BLGR
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elsavia.core.ui.compose.BottomSheetCart
import com.elsavia.core.ui.compose.PriceTypeDialog
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.data.models.wishlist.ProductItem
import com.elsavia.data.models.wishlist.ProductItemList
import com.elsavia.ui.account.wishlist.add.AddToWishlistBottomSheet
import com.elsavia.ui.account.wishlist.common.EmptyWishlistView
import com.elsavia.ui.account.wishlist.common.CreateOrRenameWishlistDialog
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.pluralStringResource
import com.elsavia.core.R
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.designsystem.DSCheckBox
import com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable.AnchoredButton
import com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable.AnchoredDraggableBox
import com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable.rememberAnchoredDraggableState
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.elsavia.core.ui.compose.designsystem.combo1.product.price.PriceItem
import com.elsavia.data.models.catalog.thumbnail
import fr.elsavia.designsystem.size.Radius
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.data.models.catalog.ProductSummary
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import com.elsavia.core.ui.compose.designsystem.SkeletonCard
import com.elsavia.core.ui.compose.designsystem.SkeletonChip

/**
 * Entry composable for the screen. The view model comes from Koin by default, and onBack is called
 * both from the top bar and when the state asks to leave.
 */
@Composable
fun WishlistScreen(
    modifier: Modifier = Modifier,
    wishlistId: Long,
    viewModel: WishlistViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    // Keyed on Unit, so init runs when the screen enters composition and runs again only if the
    // screen leaves and comes back. A new wishlistId alone does not restart it.
    LaunchedEffect(Unit) { viewModel.init(wishlistId) }
    // A separate effect gives appEvent its own coroutine, so it runs alongside init instead of
    // waiting for init to return.
    LaunchedEffect(Unit) { viewModel.appEvent() }
    StatusBarEffect(false, true)
    // Reading .value here makes the whole scaffold recompose on each new state. Collection pauses
    // while the lifecycle is below STARTED.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value

    BLGScaffold(
        modifier = modifier,
        topBar = {
            val title = state.wishlist?.wishlist?.name ?: stringResource(BLGR.string.wishlist_default_title)
            DSTopBar.Main(
                title = title,
                navigationIcon = { Back { onBack() } },
                actions = listOf {
                    // Toggles the options sheet using the flag value captured in this composition.
                    Edit { viewModel.changeBottomSheetOptionsVisibility(!state.showWishlistOptions) }
                }
            )
        },
        containerColor = MaterialTheme.dsColorsV2.backgroundTertiary
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddings.calculateTopPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            when (state.apiState) {
                // The content is composed only in IDLE, so leaving IDLE discards everything
                // remembered inside it, including the list scroll position.
                ApiState.IDLE -> WishlistContent(viewModel, state, onBack)

                // A full-screen skeleton covers the first load. Loading of later pages is
                // signalled separately through state.listState inside the list.
                ApiState.LOADING -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(Spacing.XL),
                        contentAlignment = Alignment.TopStart
                    ) { SkeletonLoader() }
                }

                // The error view's retry replays whatever action the view model recorded as the
                // last failure.
                ApiState.ERROR -> ErrorView { viewModel.retryLastFailedAction() }
            }
        }
    }
}

// Lays out the wishlist screen: its toast, dialogs, bottom sheets and product list.
@Composable
private fun WishlistContent(
    model: WishlistViewModel,
    state: WishlistUiState,
    onBack: () -> Unit
) {
    // Shared by the LazyColumn and the pagination check below. Both must use this same instance
    // for the threshold to reflect the real scroll position.
    val listState = rememberLazyListState()

    // The toast stays on screen while toastContent is non-null. Its dismiss callback clears it
    // through the view model, so each message appears once.
    state.toastContent?.let { toastState ->
        val message = toastState.message
        val oneLinkOnly = toastState.link
        DSToast(
            Modifier.padding(top = 40.dp),
            ToastData(
                ToastType.Success,
                ToastDuration.Short,
                message = message,
                linkTextId = oneLinkOnly,
                onLinkClicked = toastState.action
            )
        ) {
            model.changeToastContent(null)
        }
    }

    // True once the last visible item is within two items of the end of the list
    val shouldStartPaginate = remember {
        // derivedStateOf notifies readers only when the boolean flips, not on every scroll frame.
        // Example: 10 products plus the header give 11 items, so the threshold is 9 and the row at
        // index 9 triggers it. With no laid-out list, the count is 0 and the fallback index 0 also
        // makes this true.
        derivedStateOf {
            val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisibleItemIndex >= (listState.layoutInfo.totalItemsCount - 2)
        }
    }
    // Keyed on the boolean, so loadMoreProducts fires on each false-to-true transition rather than
    // repeatedly while the user stays near the end.
    LaunchedEffect(shouldStartPaginate.value) {
        if (shouldStartPaginate.value) {
            model.loadMoreProducts()
        }
    }

    // Calls onBack on each change of needToGoBack to true. The flag is not reset here.
    LaunchedEffect(state.needToGoBack) {
        if (state.needToGoBack) {
            onBack()
        }
    }
    if (state.showDeleteWishlistDialog) {
        // Outside taps and Cancel call the same view model method that the options sheet's delete
        // entry calls.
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
                        // Using != true also shows Rename when the wishlist or its default flag is
                        // null. Only a wishlist known to be the default hides it.
                        if (state.wishlist?.wishlist?.defaultWishlist  != true) {
                            ClickableText(
                                labelId = com.elsavia.core.R.string.wishlist_option_rename,
                                onClick = { model.changeBottomSheetRenameVisibility(true) },
                            )
                            HorizontalDivider()
                        }
                        // Switches the mode first, then closes the sheet, so the edit bar and
                        // checkboxes appear as the sheet goes away.
                        ClickableText(
                            labelId = com.elsavia.core.R.string.wishlist_option_select,
                            onClick = {
                                model.changeWishlistMode()
                                model.changeBottomSheetOptionsVisibility(false)
                            },
                        )
                        // Same default-wishlist rule as Rename: the default list can be neither
                        // renamed nor deleted from this sheet.
                        if (state.wishlist?.wishlist?.defaultWishlist  != true) {
                            HorizontalDivider()
                            ClickableText(
                                labelId = com.elsavia.core.R.string.wishlist_option_delete,
                                colorText = MaterialTheme.dsColorsV2.error.error500,
                                onClick = { model.showPopinDeletionWishlist() },
                            )
                        }
                        HorizontalDivider()
                        ClickableText(
                            labelId = com.elsavia.core.R.string.cancel,
                            fontWeight = FontWeight.SemiBold,
                            onClick = { model.changeBottomSheetOptionsVisibility(false) },
                        )
                    }
                }
            )
        }

        Column {
            // hasSelected only changes the text colour. Both clickable handlers below stay active
            // whatever the selection.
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
                                // The move sheet this opens is drawn further down, and only while
                                // a wishlist is loaded.
                                model.changeShowMoveProductToAnotherListVisibility(isVisible = true)
                            }
                            .padding(Spacing.XL),
                        color = if (hasSelected) MaterialTheme.dsColorsV2.textBrandPrimary else MaterialTheme.dsColorsV2.textDisabled,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.SemiBold
                    )
                }

            }
            // A null or empty productList shows the empty view, whose action opens inspiration
            // content.
            if (!productList.isNullOrEmpty()) {
                LazyColumn(
                    Modifier
                        .fillMaxWidth()
                        .padding(Spacing.XL),
                    listState,
                    verticalArrangement = Arrangement.spacedBy(Spacing.MD)
                ) {
                    // Adds a count header, one row per product, and an optional trailing loader.
                    wishlistItems(productList, state, model)
                }
            } else if (state.apiState == ApiState.IDLE) {
                EmptyWishlistView {
                    model.openInspiration()
                }
            }

            val wishlist = state.wishlist
            // Needs both the flag and a loaded wishlist. Confirm passes the entered text straight
            // to renameWishlist.
            if (state.showRenameDialog && wishlist != null) {
                CreateOrRenameWishlistDialog(
                    titleId = com.elsavia.core.R.string.wishlist_option_rename,
                    textId = com.elsavia.core.R.string.wishlist_rename_text_input_title,
                    onConfirm = { model.renameWishlist(it) },
                    onDismiss = { model.changeBottomSheetRenameVisibility(false) })
            }

            if (state.showCartBottomSheet) {
                // The sheet's content and error message both come from state. Closing reports
                // through hasInsurance to the view model.
                BottomSheetCart(
                    cartBottomSheetState = state.cartBottomSheetState,
                    recommendedPushs = null,
                    errorMessageStringId = state.errorMessageStringId,
                    changeCartBottomSheetVisibility = { hasInsurance ->
                        model.changeCartBottomSheetVisibility(hasInsurance)
                    },
                    goToCart = { model.goToCart() },
                    openProduct = { },
                    addItemProductRecoToCart = { },
                    loadWebview = { }
                )
            }
            // The price dialog needs both a highlighted product and the flag. The product's price
            // row sets both together. The dialog's price type comes from leadOffer.price, not from
            // product.price.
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

            if (state.showMoveToAnotherListPoppin && state.wishlist != null) {
                // The move sheet receives the current selection converted to ProductItem entries
                // of product id and thumbnail.
                AddToWishlistBottomSheet(
                    ProductItemList(
                        state.selectedProducts.map { productForWishlist ->
                            ProductItem(
                                productForWishlist.product.id,
                                productForWishlist.product.thumbnail ?: ""
                            )
                        }
                    ),
                    onDismiss = {
                        model.changeShowMoveProductToAnotherListVisibility(isVisible = false)
                    },
                )
            }
        }
    }
}

// This file holds part of the WishlistScreen functions: the wishlist list
// content and the single product row with its edit checkbox.
private fun LazyListScope.wishlistItems(
    list: List<ProductWithPromise>,
    state: WishlistUiState,
    model: WishlistViewModel,
) {
    item {
        // list.size is passed twice: once to pick the plural form and once as the format argument.
        // For example, 1 selects the singular string.
        Text(
            text = pluralStringResource(
                R.plurals.wishlist_nb_products,
                list.size,
                list.size
            ),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
            fontSize = FontSize.TEXT_XS
        )
    }
    // Rows are produced by index, so list[it] is the product at that position in the current list.
    items(list.size) {
        WishlistProductItem(list[it], model, state)
    }

    // This is the page-loading flag in the UI state, not the LazyListState. The extra item also
    // counts in totalItemsCount for the pagination threshold.
    if (state.listState == ApiState.LOADING) {
        item {
            wishlistLoadingItem()
        }
    }
}

@Composable
private fun WishlistProductItem(
    promise: ProductWithPromise,
    model: WishlistViewModel,
    state: WishlistUiState,
) {
    // Membership uses ProductWithPromise equality, so the checkbox reflects whatever equals()
    // decides.
    val isSelected = promise in state.selectedProducts
    // One width drives both the revealed button's width and the drag distance, keeping the swipe
    // stop aligned with the button.
    val cardWidth = 120.dp

    val scope = rememberCoroutineScope()

    // A single button, so the anchored offset below is 120 dp times 1, which is 120 dp.
    val buttonsList = listOf<@Composable () -> Unit>(
        {
            // Remembered per model and product, so the lambda keeps its identity across
            // recompositions and AnchoredButton can skip recomposing.
            val onRemove = remember(model, promise) {
                { model.removeProduct(promise) }
            }

            AnchoredButton(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = Spacing.MD)
                    .width(cardWidth),
                onClick = onRemove,
            )
        },
    )

    val draggableState = rememberAnchoredDraggableState(
        offsetSize = cardWidth * buttonsList.size,
    )

    // Restarts whenever the mode or the reset flag changes. Entering edit mode or a reset request
    // snaps an open row back.
    LaunchedEffect(state.mode, state.needResetDraggable) {
        if (state.mode == WishlistMode.EDIT || state.needResetDraggable) {
            // Launching in the composition scope rather than the effect's own scope lets the
            // animation finish even if the effect's keys change again meanwhile.
            scope.launch {
                animateToStartAndReset(draggableState, model)
            }
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedVisibility(visible = state.mode == WishlistMode.EDIT) {
            // The new checked value is ignored; only the product is passed to
            // updateProductSelection.
            val onCheckedChange = remember(model, promise) {
                {
                    it: Boolean -> model.updateProductSelection(promise)
                }
            }

            DSCheckBox(
                isChecked = isSelected,
                onCheckedChange = onCheckedChange,
            )
        }

        // Swiping is disabled in edit mode, so a row cannot show the remove button and the
        // checkbox interaction at once. firstContent calls the two-argument overload, not this
        // function.
        AnchoredDraggableBox(
            modifier = Modifier
                .fillMaxWidth(),
            enabled = state.mode != WishlistMode.EDIT,
            firstContent = { WishlistProductItem(promise, model) },
            contentList = buttonsList,
            contentItemWidth = cardWidth,
            state = draggableState,
        )
    }
}

// Loading row appended under the products while the next page loads.
@Composable
private fun LazyItemScope.wishlistLoadingItem() {
    // Full width with a centred loader, so it reads as the list's last row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.XL),
        contentAlignment = Alignment.Center
    ) {
        CircularLoader()
    }
}

// Composables that draw a single wishlist product item: its thumbnail, label, price and
// add-to-cart button, and the wrapper that connects the item to the view model.
@Composable
private fun WishlistProductItem(
    promise: ProductWithPromise,
    model: WishlistViewModel
) {
    // Binds the card's tap to opening the product through the view model.
    ProductItem(
        promise = promise,
        model = model,
        onClick = { model.goToProduct(promise) }
    )
}

@Composable
private fun ProductItem(
    promise: ProductWithPromise,
    model: WishlistViewModel,
    onClick: () -> Unit
) {
    // Clipping comes before clickable and background, so the ripple and the fill both follow the
    // rounded corners. The padding sits inside the clickable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL_2))
            .clickable { onClick() }
            .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
            .padding(Spacing.XL),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL)
    ) {
        // Coil draws the fallback placeholder when the thumbnail value is null.
        AsyncImage(
            model = promise.product.thumbnail,
            modifier = Modifier.size(74.dp),
            contentDescription = "thumbnail",
            fallback = painterResource(R.drawable.ic_placeholder_home),
            contentScale = ContentScale.Fit
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD)
        ) {
            ProductLabel(
                summary = promise.product
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(Spacing.XL)
            ) {
                // Without a price the price block is skipped, but the cart button still appears in
                // the row.
                promise.product.price?.let { price ->
                    val onPriceClick =
                        remember(model, promise) {
                            {
                                // The product is highlighted before the dialog flag is set, so the
                                // dialog branch finds hilightedProduct when it reads the flag.
                                model.hilightProduct(promise)
                                model.changePriceDialogVisibility(true)
                            }
                        }

                    // The price row list holds only this one price.
                    PriceItem(
                        modifier = Modifier.weight(1f),
                        price = price,
                        priceRowList = listOf(price),
                        onShowPriceTypeDialog = onPriceClick
                    )
                }

                AddToCartButton(promise, model)
            }
        }
    }
}

@Composable
private fun ProductLabel(summary: ProductSummary) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = summary.brand,
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.SemiBold
        )
        // Long commercial labels are cut to three lines with an ellipsis, keeping cards at a
        // bounded height.
        Text(
            text = summary.commercialLabel,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}

@Composable
private fun AddToCartButton(
    promise: ProductWithPromise,
    model: WishlistViewModel
) {
    // Evaluated on each recomposition of the button, and the result only toggles enabled.
    val productBuyable = model.isProductBuyable(promise)

    ButtonPrimary(
        size = CTASize.Small,
        enabled = productBuyable,
        iconStart = R.drawable.ic_shopping_bag,
        iconSize = 20.dp,
        onClick = remember(model, promise) {
            { model.addItemToCart(promise) }
        }
    )
}

@Composable
private fun ClickableText(
    @StringRes labelId: Int,
    colorText: Color = MaterialTheme.dsColorsV2.textPrimary,
    fontWeight: FontWeight = FontWeight.Normal,
    onClick: () -> Unit,
) {
    // clickable is applied before padding, so the vertical padding is part of the touch target.
    // The default colour is read from the theme at each call.
    Text(
        text = stringResource(labelId),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = Spacing.LG),
        color = colorText,
        fontSize = FontSize.TEXT_LG,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun SkeletonLoader() {
    // A fixed placeholder layout with two chips, then three chips, then rows of cards. Vertical
    // scroll keeps it reachable when it is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth(),
        ) {
            SkeletonChip()
            Spacer(modifier = Modifier.size(Spacing.XXS))
            SkeletonChip()
        }
        Spacer(modifier = Modifier.size(Spacing.XS))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .padding(top = Spacing.XL_2)
                .fillMaxWidth(),
        ) {
            SkeletonChip()
            Spacer(modifier = Modifier.size(Spacing.XXS))
            SkeletonChip()
            Spacer(modifier = Modifier.size(Spacing.XXS))
            SkeletonChip()
        }
        Spacer(modifier = Modifier.size(Spacing.XL_5))
        // 0..4 is inclusive, so five rows of two skeleton cards are drawn.
        for (i in 0..4) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceEvenly,
                modifier = Modifier.fillMaxWidth(),
            ) {
                SkeletonCard()
                SkeletonCard()
            }
            Spacer(modifier = Modifier.size(Spacing.XS))
        }
    }
}
