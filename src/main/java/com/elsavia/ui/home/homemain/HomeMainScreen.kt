/*
 * Builds the home page: a scaffold with a collapsing top bar over a rounded, scrolling feed of
 * sections, with a store picker overlay on top. HomeMainScreen owns the top bar scroll behavior
 * and the list state. It passes the list state to HomePageContent and uses both to carry out the
 * navigation bar's scroll-to-top request. The screen reads HomePageUiState to decide what is shown
 * and forwards every click to HomePageViewModel, often calling tracking methods before a
 * navigation method. Most sections follow one visibility rule: shown while their request is
 * loading or once data is present.
 */
package com.elsavia.ui.home.homemain

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.HeaderCards
import com.elsavia.core.ui.compose.PriceTypeDialog
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.navbar.NavBarUiState
import com.elsavia.core.ui.compose.navbar.NavBarViewModel
import com.elsavia.core.ui.compose.search.BaseSearchViewModel
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.search.SearchItem
import com.elsavia.core.ui.compose.store.StorePicker
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import com.elsavia.core.utils.snake
import com.elsavia.data.models.graphql.type.PriceType
import com.elsavia.data.repo.tracking.ProductPushType
import com.elsavia.data.repo.tracking.ShoppingToolType
import com.elsavia.data.tracking.Page
import com.elsavia.ui.home.homemain.sections.AssistantItem
import com.elsavia.ui.home.homemain.sections.BrandsItem
import com.elsavia.ui.home.homemain.sections.CatalogAndFiltersItem
import com.elsavia.ui.home.homemain.sections.ExclusiveOffersItem
import com.elsavia.ui.home.homemain.sections.FeaturedContentItem
import com.elsavia.ui.home.homemain.sections.LastProductsItem
import com.elsavia.ui.home.homemain.sections.NewProductsItem
import com.elsavia.ui.home.homemain.sections.ServicesItem
import com.elsavia.ui.home.search.HomeSearchViewModel
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * The same scroll behavior instance must reach both the scaffold's nestedScroll modifier and
 * DSTopBar.Home, otherwise scroll deltas from the list would not collapse the bar that draws
 * itself from that state.
 */
@Composable
internal fun HomeMainScreen(
    state: HomePageUiState,
    viewModel: HomePageViewModel,
    onSearchInputClick: () -> Unit,
    searchViewModel: HomeSearchViewModel,
    storePickerViewModel: StorePickerViewModel,
    placeSearchViewModel: PlaceBaseSearchViewModel,
    navBarViewModel: NavBarViewModel,
    navBarState: NavBarUiState,
) {
    val topBarState = rememberTopAppBarState()
    // With exitUntilCollapsed, the bar collapses as the content scrolls up and expands again only
    // once the content is back at its start.
    val topBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = topBarState
    )
    // Hoisted here rather than inside HomePageContent so the scroll-to-top effect below can drive
    // the same list that HomePageContent renders.
    val lazyListState = rememberLazyListState()

    // Scroll back to the top step by step when requested by the navigation bar
    LaunchedEffect(navBarState.scrollTop) {
        // The effect restarts on every change of scrollTop, and the false case does nothing. The
        // flag has to return to false before a later true can change the key and trigger another
        // run.
        if (navBarState.scrollTop) {
            // Each step moves 100px toward the top and then waits 5 ms. A list 2,350px down
            // therefore takes 24 steps, which is at least 120 ms plus frame time, instead of
            // jumping straight to the top.
            while (lazyListState.canScrollBackward) {
                lazyListState.scrollBy(-100f)
                delay(5)
            }

            // Reset top bar height offset after scroll animation
            topBarScrollBehavior.state.heightOffset = 0f

            // Notify ViewModel that scroll animation is complete
            navBarViewModel.scrollToTop(false)
        }
    }

    // Requests light status bar icons and dark navigation bar icons for this screen.
    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)

    // nestedScroll on the scaffold lets scroll events from the LazyColumn inside reach the top bar
    // behavior, which is what collapses and expands the bar.
    BLGScaffold(
        modifier = Modifier
            .nestedScroll(topBarScrollBehavior.nestedScrollConnection),
        topBar = {
            DSTopBar.Home(
                scrollBehavior = topBarScrollBehavior,
                isUserLogged = state.isUserLogged,
                userAccountInfo = state.userAccountInfo,
                loyalty = state.loyalty,
                amount = state.loyaltyAmount,
                store = state.selectedStore,
                hasNewNotifications = state.hasNewNotifications,
                onAccountClicked = { viewModel.redirectToAccount() },
                onLoyaltyClicked = {
                    if (!state.isUserLogged) {
                        // A logged-out user tapping loyalty is sent to login instead of the
                        // loyalty view.
                        viewModel.redirectToLogin()
                    } else {
                        viewModel.displayLoyalty(state.loyalty)
                    }
                },
                onStoreClicked = {
                    viewModel.trackClickNavigation("mon_magasin", "")
                    if (state.selectedStore == null) {
                        // The click is tracked with an empty label before branching. With no store
                        // chosen, the tap opens the picker overlay through a state flag; otherwise
                        // it goes straight to the selected store.
                        viewModel.showStorePicker(true)
                    } else {
                        viewModel.redirectStore(state.selectedStore)
                    }
                },
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .background(color = MaterialTheme.dsColorsV2.backgroundPrimary)
                .fillMaxSize()
                .padding(top = padding.calculateTopPadding())
        ) {
            // The Box stacks the store picker above the content whenever showStorePicker is true.
            // The content takes only the scaffold's top padding.
            HomePageContent(
                state = state,
                viewModel = viewModel,
                searchViewModel = searchViewModel,
                onSearchInputClick = onSearchInputClick,
                lazyListState = lazyListState
            )

            // Store picker overlay
            if (state.showStorePicker) {
                // Closing goes through showStorePicker(false), which clears the flag that keeps
                // this overlay composed. A selected store is passed to selectStore.
                StorePicker(
                    viewModel = storePickerViewModel,
                    placeSearchViewModel = placeSearchViewModel,
                    canUpdateFavorite = true,
                    page = Page.HOME,
                    onClose = { viewModel.showStorePicker(false) },
                    onStoreSelected = { store ->
                        viewModel.selectStore(store = store)
                    },
                )
            }
        }
    }
}

/**
 * A 0.5dp full-width strip. It defaults to the brand background, but the one caller passes
 * backgroundPrimary, the same color as the list.
 */
@Composable
private fun HomeLazySpacer(
    backgroundColor: Color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand
) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(color = backgroundColor)
    )
}

/**
 * The search field sits in the Column above the LazyColumn, so only the sections scroll. The price
 * type dialog is driven by state: it appears whenever dialogPriceType is non-null and is dismissed
 * through showPriceTypeDialog(false).
 */
@Composable
private fun HomePageContent(
    state: HomePageUiState,
    viewModel: HomePageViewModel,
    searchViewModel: BaseSearchViewModel,
    onSearchInputClick: () -> Unit,
    lazyListState: LazyListState
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Price type dialog
        state.dialogPriceType?.let { priceType ->
            PriceTypeDialog(
                priceType = priceType,
                onDismiss = { viewModel.showPriceTypeDialog(false) }
            )
        }

        SearchItem(
            modifier = Modifier.padding(
                start = Spacing.XL,
                end = Spacing.XL,
                bottom = Spacing.XL
            ),
            onSearchInputClick = onSearchInputClick,
            viewModel = searchViewModel,
            page = Page.HOME,
        )


        // clip comes before background, so the background is also cut to the rounded top corners
        // of Radius.XL_4.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(topStart = Radius.XL_4, topEnd = Radius.XL_4))
                .background(color = MaterialTheme.dsColorsV2.backgroundPrimary),
            state = lazyListState,
        ) {

            // This is shared by the header's bottom padding and the offers visibility. When offers
            // are loading or present, the header drops its bottom padding so the two sections
            // join. For example, LOADING gives 0.dp below the header; no offers and not loading
            // gives Spacing.XL.
            val displayExclusiveOffers =
                state.exclusiveOffersContentState == ApiState.LOADING || state.exclusiveOffers != null
            item {
                // The header shows while loading or when it has items. An empty item list after
                // loading hides it.
                AnimatedVisibility(
                    visible = state.headerCarouselContentState == ApiState.LOADING || !state.headerCarouselItems.isEmpty(),
                ) {
                    HeaderCards(
                        carouseApiState = state.headerCarouselContentState,
                        contentPadding = PaddingValues(
                            top = Spacing.XL,
                            bottom = if (displayExclusiveOffers) 0.dp else Spacing.XL
                        ),
                        listener = viewModel,
                        items = state.headerCarouselItems,
                        backgroundColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand
                    )
                }
            }
            item {
                // Offer clicks always open the product with the bundle flag set to false.
                AnimatedVisibility(visible = displayExclusiveOffers) {
                    ExclusiveOffersItem(
                        exclusiveOffersContentState = state.exclusiveOffersContentState,
                        exclusiveOffers = state.exclusiveOffers,
                        onProductClicked = {
                            viewModel.openProduct(it.elsaviaProductId, false)
                        }
                    )
                }
            }

            // Visible while loading or once featuredContent is non-null. An announcement click
            // redirects only if redirectInterstitialUrl is set; otherwise it does nothing.
            item {
                AnimatedVisibility(
                    visible = state.featuredContentState == ApiState.LOADING || state.featuredContent != null
                ) {
                    FeaturedContentItem(
                        apiState = state.featuredContentState,
                        featuredContent = state.featuredContent,
                        announcement = state.announcement,
                        onRedirectUrl = { viewModel.redirectCarouselUrl(it) },
                        onClickAnnouncement = {
                            state.redirectInterstitialUrl?.let {
                                viewModel.redirectInterstitial(it)
                            }
                        },
                        onCloseAnnouncement = { viewModel.closeAnnouncement() },
                    )
                }
            }

            // This section has no visibility wrapper and gets an empty list while seenProducts is
            // null. On click it first tracks the recommendation, then the EARLYBIRD shopping tool,
            // and then opens the product.
            item {
                // The bundle flag is true when typology, uppercased with the default locale,
                // equals "BUNDLE"; a null typology gives false. The price type mapping, repeated
                // for each product section here, uses the name: "SUGGESTED" maps to
                // PriceType.SUGGESTED, and a null or unlisted name maps to UNKNOWN__.
                LastProductsItem(
                    apiState = state.seenProductsState,
                    content = state.seenProducts?.recommendations ?: emptyList(),
                    onProductClick = { product ->
                        viewModel.trackProductRecoClick(
                            product = product,
                            pushType = ProductPushType.EARLY_BIRDS,
                            widgetId = state.configuration?.forYouWidgetId,
                            sourceId = state.seenProducts?.sourceId
                        )
                        viewModel.trackingShoppingTools(ShoppingToolType.EARLYBIRD)
                        viewModel.openProduct(
                            product.elsaviaProductId,
                            product.typology?.uppercase(
                                locale = Locale.getDefault()
                            ) == "BUNDLE"
                        )
                    },
                    onShowPriceTypeDialog = { isVisible, priceType ->
                        val type: PriceType = when (priceType?.name) {
                            "NEW" -> PriceType.NEW
                            "SUGGESTED" -> PriceType.SUGGESTED
                            "REFERENCE" -> PriceType.REFERENCE
                            else -> PriceType.UNKNOWN__
                        }
                        viewModel.showPriceTypeDialog(isVisible, type)
                    },
                )
            }
            // Filter tabs come from configuration and are empty without it. onFilterChanged
            // ignores its first argument and forwards only the index. A category click tracks the
            // title with newlines turned into spaces and then passed through snake() before
            // opening the link.
            item {
                // On a product click, tracking runs only when a filter is selected, but the
                // product opens either way, with the same bundle test as the other sections.
                CatalogAndFiltersItem(
                    promotedCategories = state.promotedCategories,
                    filtersState = state.filtersState,
                    filters = state.configuration?.tabs ?: emptyList(),
                    selectedIndex = state.selectedFilterIndex,
                    onFilterChanged = { _, index ->
                        viewModel.selectFilter(index)
                    },
                    contentState = state.recommendationsState,
                    content = state.recommendations?.recommendations ?: emptyList(),
                    onProductClick = { product ->
                        state.selectedFilter?.let {

                            // The shopping tool is tracked only for these two source ids; any
                            // other sourceId skips that call.
                            if (it.sourceId == "FRED_HOPPER") {
                                viewModel.trackingShoppingTools(ShoppingToolType.FREDHOPPER)
                            } else if (it.sourceId == "EARLY_BIRDS") {
                                viewModel.trackingShoppingTools(ShoppingToolType.EARLYBIRD)
                            }
                            // Only "EARLY_BIRDS" maps to the EARLY_BIRDS push type. Every other
                            // sourceId, including unknown ones, is tracked as FRED_HOPPER.
                            viewModel.trackProductRecoClick(
                                product = product,
                                pushType = if (it.sourceId == "EARLY_BIRDS") ProductPushType.EARLY_BIRDS else ProductPushType.FRED_HOPPER,
                                widgetId = it.widgetId,
                                sourceId = state.recommendations?.sourceId
                            )

                        }
                        viewModel.openProduct(
                            product.elsaviaProductId,
                            product.typology?.uppercase(
                                locale = Locale.getDefault()
                            ) == "BUNDLE"
                        )
                    },
                    onShowPriceTypeDialog = { isVisible, priceType ->
                        val type: PriceType = when (priceType?.name) {
                            "NEW" -> PriceType.NEW
                            "SUGGESTED" -> PriceType.SUGGESTED
                            "REFERENCE" -> PriceType.REFERENCE
                            else -> PriceType.UNKNOWN__
                        }
                        viewModel.showPriceTypeDialog(isVisible, type)
                    },
                    onCategoryClick = { title, link ->
                        viewModel.trackClickNavigation(
                            "nos_produits",
                            title.replace("\n", " ").snake()
                        )
                        viewModel.openCategory(link)
                    }
                )
            }

            item {
                // The brands section shows only when sponsoredMastHeadContent is non-empty. It
                // receives the whole viewModel rather than callbacks.
                AnimatedVisibility(visible = !state.sponsoredMastHeadContent.isEmpty()) {
                    BrandsItem(
                        brands = state.sponsoredMastHeadContent,
                        selectedBrandIndex = state.selectedBrandIndex,
                        videoResumeTime = state.videoResumeTime,
                        trackedVideoStep = state.trackedVideoStep,
                        viewModel = viewModel,
                        onShowPriceTypeDialog = { isVisible, priceType ->
                            val type: PriceType = when (priceType?.name) {
                                "NEW" -> PriceType.NEW
                                "SUGGESTED" -> PriceType.SUGGESTED
                                "REFERENCE" -> PriceType.REFERENCE
                                else -> PriceType.UNKNOWN__
                            }
                            viewModel.showPriceTypeDialog(isVisible, type)
                        },
                    )
                }
                // This sits outside AnimatedVisibility, so the hairline stays in the list even
                // when brands are hidden.
                HomeLazySpacer(backgroundColor = MaterialTheme.dsColorsV2.backgroundPrimary)
            }


            item {
                // This mirrors the last-products section, but with newArrivalsWidgetId and the
                // sourceId of newProducts.
                NewProductsItem(
                    apiState = state.newProductsState,
                    content = state.newProducts?.recommendations ?: emptyList(),
                    onProductClick = { product ->
                        viewModel.trackProductRecoClick(
                            product = product,
                            pushType = ProductPushType.EARLY_BIRDS,
                            widgetId = state.configuration?.newArrivalsWidgetId,
                            sourceId = state.newProducts?.sourceId
                        )
                        viewModel.trackingShoppingTools(ShoppingToolType.EARLYBIRD)

                        viewModel.openProduct(
                            product.elsaviaProductId,
                            product.typology?.uppercase(
                                locale = Locale.getDefault()
                            ) == "BUNDLE"
                        )
                    },
                    onShowPriceTypeDialog = { isVisible, priceType ->
                        val type: PriceType = when (priceType?.name) {
                            "NEW" -> PriceType.NEW
                            "SUGGESTED" -> PriceType.SUGGESTED
                            "REFERENCE" -> PriceType.REFERENCE
                            else -> PriceType.UNKNOWN__
                        }
                        viewModel.showPriceTypeDialog(isVisible, type)
                    },
                )
            }
            item {
                AssistantItem(
                    onClick = {
                        viewModel.redirectAssistant()
                    }
                )
            }

            item {
                // When services is null the item renders nothing, even if servicesState is still
                // loading.
                state.services?.let { services ->
                    ServicesItem(
                        apiState = state.servicesState,
                        services = services,
                        onSeeMore = { viewModel.redirectServices(it) },
                        onServiceClick = { url, serviceNumber ->
                            viewModel.redirectService(url, serviceNumber)
                        },
                    )
                }
            }

            item {
                // Leaves 128dp of empty space after the last section.
                Spacer(modifier = Modifier.height(128.dp))
            }
        }
    }
}
