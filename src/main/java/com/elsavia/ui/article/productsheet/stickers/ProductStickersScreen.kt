/*
 * Shows a product's stickers as a scrolling column of offer rows under a top bar whose back action
 * calls onDismissClick. Stickers without lines are dropped first, and clicking a row passes that
 * sticker's URL to the view model's loadWebview.
 */
package com.elsavia.ui.article.productsheet.stickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.models.catalog.Product
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import com.elsavia.ui.article.productsheet.home.sections.OfferLine
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * ProductStickersScreen composable representing a screen for displaying product stickers.
 *
 * @param product The product containing a list of sticker objects.
 * @param viewModel The ProductSheetViewModel used to open the sticker links.
 * @param onDismissClick Called when the back action of the top bar is clicked.
 */
@Composable
fun ProductStickersScreen(
    product: Product?,
    viewModel: ProductSheetViewModel,
    onDismissClick: () -> Unit,
) {
    StatusBarEffect(true, true)

    BLGScaffold(topBar = {
        DSTopBar.Main(
            title = stringResource(R.string.product_stickers_title),
            titleColor = MaterialTheme.dsColorsV2.textPrimary,
            backgroundColor = MaterialTheme.dsColorsV2.white,
            navigationIcon = {
                Back(MaterialTheme.dsColorsV2.deepBlue.deepBlue800, { onDismissClick() })
            },
        )
    }) { innerPadding ->
        // Only stickers having at least one line are displayed
        val lines = product?.stickers?.filter { it.lines.isNotEmpty() } ?: emptyList()

        // A null product or a null sticker list leaves lines empty, so the column shows no rows.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                .padding(top = innerPadding.calculateTopPadding())
                .padding(horizontal = Spacing.XL),
            contentPadding = PaddingValues(vertical = Spacing.XL)
        ) {
            // The index runs from 0 until lines.size, so getOrNull always finds a sticker here.
            items(lines.size) { index ->
                lines.getOrNull(index)?.let {
                    // Each row receives the line lists of every displayed sticker, not only its
                    // own.
                    OfferLine(
                        sticker = it,
                        lines = lines.map { line -> line.lines },
                        onClick = {
                            it.url?.let { url -> viewModel.loadWebview(url) }
                        }
                    )
                }
            }
        }
    }
}
