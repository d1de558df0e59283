/*
 * Shows one catalog universe as a scrollable list of its child categories, driven entirely by the
 * view model's uiState flow. UniverseScreen starts the load once on entry, then picks what to draw
 * from apiState: a shimmer placeholder while loading, the list of children when idle, or an error
 * view with a retry button. Row taps go back to the view model through openCategory, and the top
 * bar's search action calls redirectSearch. The composables keep no state of their own, so every
 * change on screen comes from a new uiState emission.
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import elsavia.network.models.catalog.BLGCatalogCategory
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun UniverseScreen(
    modifier: Modifier = Modifier,
    universeCode: String,
    viewModel: UniverseViewModel = koinViewModel(),
    onBackClick: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // emissions made while the screen is in the background show up when it resumes.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, the load runs once when the screen enters composition and is not repeated on
    // recomposition; a new universeCode passed to the same composition would not trigger a reload.
    LaunchedEffect(Unit) {
        viewModel.load(universeCode)
    }

    StatusBarEffect(false, true)

    // The title falls back to an empty string while universe is still null, as it is before the
    // first load completes.
    BLGScaffold(
        modifier,

        // region Topbar
        topBar = {
            DSTopBar.Main(
                title = state.universe?.title ?: "",
                navigationIcon = { Back { onBackClick() } },
                actions = listOf({ Search { viewModel.redirectSearch() } })
            )
        // endregion

        }) { padding ->
        Box(
            modifier =
            Modifier
                .background(MaterialTheme.dsColorsV2.backgroundPrimary)
                .fillMaxSize()
                .padding(top = padding.calculateTopPadding())
                .background(MaterialTheme.dsColorsV2.backgroundTertiary),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the three listed states are drawn; the Box stays empty for anything else the
            // when does not cover.
            when (state.apiState) {
                ApiState.LOADING -> {
                    UniverseSkeletonLoader()
                }
                // IDLE is treated as loaded, but if universe is still null nothing is drawn inside
                // the Box.
                ApiState.IDLE ->
                    state.universe?.let { category ->
                        UniverseContent(category) { category ->
                            viewModel.openCategory(category)
                        }
                    }
                ApiState.ERROR -> {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.dsColorsV2.backgroundTertiary),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Retry calls load again with the same universeCode, which goes back
                        // through the LOADING branch, while onErrorViewDisplay reports a screen
                        // view to the view model when the error is shown.
                        ErrorView(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(MaterialTheme.dsColorsV2.white),
                            mainTextId = R.string.catalog_error_title,
                            secondaryTextId = R.string.catalog_error_desc,
                            image = R.drawable.ic_generic_error,
                            mainButtonTextId = R.string.retry,
                            onRetry = { viewModel.load(universeCode) },
                            onErrorViewDisplay = {
                                viewModel.trackScreenView(
                                    true
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Ten fixed 50dp shimmer rows separated by LG spacers after an XL top gap, matching the XL content
 * padding and LG row spacing that UniverseContent uses for the real list.
 */
@Composable
private fun UniverseSkeletonLoader() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundTertiary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(Spacing.XL))

        repeat(10) {
            ShimmerView(Modifier
                .padding(horizontal = Spacing.XL)
                .fillMaxWidth()
                .height(50.dp), radius = Radius.MD)
            Spacer(modifier = Modifier.size(Spacing.LG))
        }
    }
}

@Composable
fun UniverseContent(universe: BLGCatalogCategory, onCategoryClick: (BLGCatalogCategory) -> Unit) {
    // spacedBy puts LG only between rows, while contentPadding adds XL above the first row and
    // below the last.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.dsColorsV2.backgroundTertiary),
        contentPadding = PaddingValues(vertical = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.LG)
    ) {
        // Rows are addressed by index with no key, so an empty children list renders only the
        // padding, and per-row state follows position rather than the category.
        items(universe.children.size) { index ->

            val item = universe.children[index]

            CategoryItemView(item, onCategoryClick)
        }
    }
}

@Composable
fun CategoryItemView(item: BLGCatalogCategory, onCategoryClick: (BLGCatalogCategory) -> Unit) {
    // Modifier order matters here: the outer horizontal padding becomes a margin outside the card,
    // clip comes before clickable so the ripple stays within the rounded corners, and the inner
    // padding comes after clickable so it counts as part of the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL)
            .clip(
                RoundedCornerShape(Radius.DP_8)
            )
            .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.DP_8))
            .clickable {
                onCategoryClick(item)
            }
            .padding(vertical = Spacing.XL, horizontal = Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title may take 90% of the row's inner width and is cut to one line with an ellipsis;
        // with 300dp of inner width the text gets up to 270dp and the icon 24dp.
        Text(
            modifier = Modifier.fillMaxWidth(0.9f),
            text = item.title,
            fontSize = FontSize.TEXT_MD,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            )
        // The weighted Spacer takes whatever width is left, pushing the chevron to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))

        // A null contentDescription marks the chevron as decorative, so the row's title text
        // carries its meaning.
        Icon(
            painter = painterResource(R.drawable.picto_chevron),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

    }
}
