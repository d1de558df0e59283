/*
 * Shows the catalog screen. It reads the ui state from CatalogViewModel and, based on its
 * apiState, shows a shimmer skeleton, the catalog content or an error view. Launched effects start
 * loading, apply redirects for a universe or product code and resume the search view model. The
 * content puts a fixed search bar above a lazy list. The list holds promotional categories, split
 * by format into a horizontal tile row and full-width banners, followed by universe rows. Every
 * click goes back to the view model through a lambda.
 */
package com.elsavia.ui.search.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import elsavia.network.models.catalog.BLGCatalogCategory
import elsavia.network.models.catalog.BLGPromotionalSearchCategory
import elsavia.network.models.catalog.BLGPromotionnalSearchCategoryFormat
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.search.BaseSearchViewModel
import com.elsavia.core.ui.compose.search.SearchItem
import com.elsavia.data.tracking.Page
import com.elsavia.ui.search.catalog.search.CatalogSearchViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

/**
 * Main Catalog Screen.
 *
 * Displays the catalog hierarchy including operations, universes, and categories with skeleton
 * loading state.
 */
@Composable
fun CatalogScreen(
    modifier: Modifier = Modifier,
    redirectUniverseCode: String?,
    redirectProductId: String?,
    viewModel: CatalogViewModel = koinViewModel(),
    searchViewModel: CatalogSearchViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED. Each new state recomposes the when
    // below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Its nestedScrollConnection is attached to the scaffold modifier, so scrolling the content
    // collapses the top bar until it is gone.
    val scrollBehavior =
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    // Keyed on the code, so the redirect runs again only when the code changes, not on every
    // recomposition. A null code does nothing.
    LaunchedEffect(redirectUniverseCode) { redirectUniverseCode?.run { viewModel.redirectUniverse(this)} }
    // Same rule as the universe redirect: keyed on the product id, and skipped when it is null.
    LaunchedEffect(redirectProductId) { redirectProductId?.run { viewModel.redirectProduct(this)} }

    // Keyed on Unit, so this runs once each time the screen enters composition. The three calls
    // run in this order: load, then onResume, then search resume.
    LaunchedEffect(Unit) {
        viewModel.load()
        viewModel.onResume()
        searchViewModel.resume()
    }

    // Asks for light status bar icons over the header and dark navigation bar icons.
    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)

    // Only the top inset from the scaffold padding is applied to the content box below.
    BLGScaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.title_catalog),
                scrollBehavior = scrollBehavior,
            )
        },
    ) { paddingValues ->
        Box(
            modifier =
                Modifier
                    .background(color = MaterialTheme.dsColorsV2.backgroundPrimary)
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding()),
            contentAlignment = Alignment.TopStart,
        ) {
            // LOADING shows the skeleton, IDLE shows the catalog and ERROR shows the error view.
            when (uiState.apiState) {
                ApiState.LOADING -> CatalogSkeletonLoader()
                ApiState.IDLE -> MainContent(
                    state = uiState,
                    onUniverseClick = { viewModel.redirectUniverse(it) },
                    onOperationClick = { viewModel.openOperation(it) },
                    onSearchInputClick = { viewModel.redirectSearch() },
                    viewModel = viewModel,
                    searchViewModel = searchViewModel,
                )

                // Showing the error view tracks the screen view with true. Retry calls only load,
                // not onResume or search resume.
                ApiState.ERROR ->
                    ErrorView(
                        onErrorViewDisplay = { viewModel.trackScreenView(true) },
                        onRetry = { viewModel.load() },
                    )
            }
        }
    }
}

/**
 * Draws placeholders for a pill-shaped search bar and ten 100dp rows. The Column does not scroll,
 * so rows past the screen height are simply cut off.
 */
@Composable
private fun CatalogSkeletonLoader() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.dsColorsV2.backgroundTertiary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Search skeleton
        ShimmerView(
            modifier =
                Modifier
                    .padding(Spacing.XL)
                    .fillMaxWidth()
                    .height(56.dp),
            radius = Radius.FULL,
        )
        // Vertical gap between the search placeholder and the first row.
        Spacer(modifier = Modifier.size(Spacing.LG))

        // Universe skeletons
        repeat(10) {
            // Horizontal padding is applied before fillMaxWidth, so each placeholder is inset by
            // XL on both sides.
            ShimmerView(
                modifier =
                    Modifier
                        .padding(horizontal = Spacing.XL)
                        .fillMaxWidth()
                        .height(100.dp),
                radius = Radius.MD,
            )
            Spacer(modifier = Modifier.size(Spacing.LG))
        }
    }
}

/**
 * The search item sits outside the LazyColumn, so only the catalog list scrolls while the search
 * bar stays fixed.
 */
@Composable
fun MainContent(
    state: CatalogUiState,
    onUniverseClick: (BLGCatalogCategory) -> Unit,
    onOperationClick: (BLGPromotionalSearchCategory) -> Unit,
    onSearchInputClick: () -> Unit,
    viewModel: CatalogViewModel,
    searchViewModel: BaseSearchViewModel,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.dsColorsV2.backgroundTertiary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Page value tells the search item which screen it is on. Its input click is handled
        // by onSearchInputClick.
        SearchItem(
            modifier =
                Modifier
                    .background(color = MaterialTheme.dsColorsV2.backgroundTertiary)
                    .padding(Spacing.XL),
            onSearchInputClick = onSearchInputClick,
            viewModel = searchViewModel,
            page = Page.CatalogMenu(),
        )

        // spacedBy puts an LG gap between every list item, and XL_2 bottom padding keeps the last
        // row clear of the edge.
        LazyColumn(
            contentPadding =
                PaddingValues(
                    bottom = Spacing.XL_2,
                ),
            verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        ) {
            // A missing catalog or missing category list gives empty lists. Categories in any
            // other format go into neither list. For example, three categories in formats
            // TILE_IMAGE_TEXT, BANNER_IMAGE and something else give one tile, one banner, and
            // nothing for the third.
            val operations =
                state.catalog?.promotionalSearchCategories?.filter { it.format == BLGPromotionnalSearchCategoryFormat.TILE_IMAGE_TEXT }
                    ?: listOf()
            val operationsWithBanners =
                state.catalog?.promotionalSearchCategories?.filter { it.format == BLGPromotionnalSearchCategoryFormat.BANNER_IMAGE }
                    ?: listOf()
            val universes = state.catalog?.categories ?: listOf()

            // Each group is drawn only when isListOpCoComplete returns true for it. All tiles
            // share one list item that holds a LazyRow, so they scroll sideways and count as one
            // row for vertical spacing.
            if (viewModel.isListOpCoComplete(operations)) {
                item {
                    LazyRow {
                        items(operations) {
                            OpItemView(
                                modifier = Modifier,
                                it,
                                onOperationClick,
                            )
                        }
                    }
                }
            }

            // Each banner is its own list item, stacked vertically with the LG spacing between
            // them.
            if (viewModel.isListOpCoComplete(operationsWithBanners)) {
                items(operationsWithBanners) {
                    OpItemView(
                        modifier = Modifier,
                        it,
                        onOperationClick,
                    )
                }
            }

            // With no universes, nothing follows the promotional groups.
            if (universes.isNotEmpty()) {
                items(universes) {
                    UniverseItemView(
                        it,
                        onUniverseClick,
                    )
                }
            }
        }
    }
}

/**
 * Modifier order matters here. The outer padding insets the card, then clip and background round
 * it, so the click ripple stays inside the corners. The inner padding comes after clickable, so
 * the whole card, padding included, responds to taps.
 */
@Composable
fun UniverseItemView(
    item: BLGCatalogCategory,
    onUniverseClick: (BLGCatalogCategory) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL)
                .clip(shape = RoundedCornerShape(Radius.MD))
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.MD),
                ).clickable { onUniverseClick(item) }
                .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.title,
            fontSize = FontSize.TEXT_MD,
        )
        // The weighted spacer takes up the free width, pushing the image to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // The image is fixed at 68dp, and Fit scales it down so it keeps its aspect ratio.
        AsyncImage(
            model = item.imageUrl,
            contentDescription = item.title,
            modifier =
                Modifier.size(68.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Adds no size of its own, so the caller's modifier sets the size, and both callers here pass a
 * plain Modifier. FillBounds stretches the image to those bounds without keeping its aspect ratio.
 * A null imageUrl gives a null model.
 */
@Composable
fun OpItemView(
    modifier: Modifier,
    item: BLGPromotionalSearchCategory,
    onOperationClick: (BLGPromotionalSearchCategory) -> Unit,
) {
    AsyncImage(
        model = item.imageUrl?.raw,
        contentDescription = "Operation image",
        modifier =
            modifier
                .clickable {
                    // The whole image is the click target and passes the tapped category back.
                    onOperationClick(item)
                },
        contentScale = ContentScale.FillBounds,
    )
}
