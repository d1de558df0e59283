package com.elsavia.ui.search.search

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import elsavia.network.models.search.BLGSuggestProduct
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing

@Composable
fun ProductSection(
    listProducts: List<BLGSuggestProduct>,
    isPopular: Boolean,
    onclick: (BLGSuggestProduct) -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Each card is 80% of the screen width, padding included. On a 360dp screen that is 288dp, so
    // part of the next card stays visible.
    val itemWidth = screenWidth * 0.8f

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(
                if (isPopular) R.string.search_popular_products else R.string.search_products
            ),
            modifier = Modifier.padding(horizontal = Spacing.XL, vertical = 0.dp),
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Bold
        )
        // IntrinsicSize.Min sizes the row to its tallest card, and each card's fillMaxHeight then
        // stretches to that height, so all cards end up equally tall. Without it, fillMaxHeight
        // would take the parent's height instead.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The first card gets Spacing.XL at the start and the last gets it at the end.
            // Neighbours are separated by XS + XS. A single card gets XL on both sides, and an
            // empty list still shows the title.
            listProducts.forEachIndexed { index, product ->
                ProductItem(
                    modifier = Modifier
                        .width(itemWidth)
                        .fillMaxHeight()
                        .padding(
                            start = if (index == 0) Spacing.XL else Spacing.XS,
                            end = if (index == listProducts.lastIndex) Spacing.XL else Spacing.XS
                        ),
                    product = product,
                    onclick = onclick
                )
            }
        }
    }
}
