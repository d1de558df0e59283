/*
 * Draws the header row above product search results, with a product count, or a shimmer while
 * loading, on the left and a store-availability control pushed to the right. Everything shown is
 * read from ProductSearchUiState, and user actions leave only through the two callbacks, so the
 * caller owns every state change. Without a selected store the right side is a link that opens the
 * store selector; with one it becomes a switch plus the store name.
 */
package com.elsavia.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.core.ui.compose.designsystem.DSSwitch

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun HeaderItem(
    state: ProductSearchUiState,
    onOpenStoreSelector: () -> Unit,
    onStoreAvailabilityCheckChanged: (checkStoreAvailability: Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.MD, horizontal = Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Falls back to 0 when results are null, have no items, or report a zero total; otherwise
        // the page total is used, so 3 loaded items with a total of 42 gives 42, while an empty
        // item list with a total of 42 gives 0.
        val numberOfProducts = if (state.searchResults
                ?.items.isNullOrEmpty() || state.searchResults.pageInfo.totalNbProducts == 0)
            0 else state.searchResults.pageInfo.totalNbProducts
        // The count string is null only while products load, and that null is what selects the
        // shimmer placeholder below.
        val productCountStr = if (!state.isLoadingProducts) pluralStringResource(
            id = R.plurals.products,
            count = numberOfProducts,
            numberOfProducts
        ) else null
        if (productCountStr != null) {
            Text(
                text = productCountStr,
                fontSize = FontSize.TEXT_SM,
                color = MaterialTheme.dsColorsV2.textPrimary,
            )
        } else {
            // A fixed 80 by 20 dp block stands in for the count until loading ends, giving the row
            // content of a similar size during loading.
            ShimmerView(
                modifier = Modifier
                    .width(80.dp)
                    .height(20.dp),
                radius = Radius.XS
            )
        }
        // This gives a fixed minimum gap, and the weighted spacer that follows takes all remaining
        // width, pushing the store control to the row's end.
        Spacer(modifier = Modifier.size(Spacing.XL_3))

        Spacer(modifier = Modifier.weight(1f))
        // Both the absence of a store and a null searchInputs lead to the plain selector link.
        if (state.searchInputs?.selectedStore == null) {
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(Radius.MD))
                    .clickable {
                        onOpenStoreSelector()
                    },
                textAlign = TextAlign.End,
                text = stringResource(R.string.products_store_availability),
                fontSize = FontSize.TEXT_SM,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontWeight = FontWeight.SemiBold,
                textDecoration = TextDecoration.Underline,
            )
        } else {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(Radius.DP_8))
                    .clickable {
                        // Tapping anywhere on the row flips the current flag, so the row and the
                        // switch report the same toggle through one callback.
                        onStoreAvailabilityCheckChanged(!state.searchInputs.isStoreAvailabilityChecked)
                    }
                    .padding(Spacing.XS),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The switch passes its own new value instead of negating state, which matches
                // what the row click sends.
                DSSwitch(
                    modifier = Modifier.padding(end = Spacing.XS),
                    isChecked = state.searchInputs.isStoreAvailabilityChecked,
                    onCheckedChange = { showStoreAvailability ->
                        onStoreAvailabilityCheckChanged(showStoreAvailability)
                    }
                )
                // This inner clickable takes taps on the label, so touching the text opens the
                // store selector instead of toggling availability.
                Text(
                    modifier = Modifier.clickable {
                        onOpenStoreSelector()
                    },
                    text = buildAnnotatedString {
                        append(stringResource(R.string.products_store_available))
                        // The space keeps the label and the underlined store name from running
                        // together, because only the name gets the underline style.
                        append(" ")
                        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                            append(state.searchInputs.selectedStore.modifiedDesignation)
                        }
                    },
                    fontSize = FontSize.SMALL_3,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                )
            }

        }
    }
}
