package com.elsavia.ui.search.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import elsavia.network.models.search.BLGSuggestBrandItem
import com.elsavia.core.R
import com.elsavia.core.ui.compose.search.SearchType
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Brand click handler of the suggestions list: searches the brand with its choices,
// tagged as a popular brand or a plain brand suggestion.
private fun suggestionsListBrandClick(
    viewModel: SearchViewModel,
    isPopularBrand: Boolean,
    brand: BLGSuggestBrandItem
) {
    // The flag only picks the suggestion type; the brand name and its choices are passed on
    // unchanged.
    viewModel.search(
        brand.brand,
        SearchType.SUGGESTION,
        if (isPopularBrand) SuggestionType.POPULAR_BRANDS else SuggestionType.BRANDS,
        brand.choices,
    )
}

/**
 * Shows a history header with an erase-all link, then one row per keyword; every callback receives
 * the keyword text itself, not its position.
 */
@Composable
@Suppress("LongParameterList")
fun LastSearchSection(
    lastSearchKeywords: List<String>,
    onDeleteHistory: () -> Unit,
    onDeleteSearchItem: (String) -> Unit,
    onClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.search_history_title),
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.Bold,
            )
            // Takes the leftover width so the erase link sits at the far right of the header.
            Spacer(modifier = Modifier.weight(1f))
            // Clickable without a ripple, since indication is null.
            Text(
                text = stringResource(id = R.string.search_erase),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDeleteHistory,
                ),
                fontSize = FontSize.TEXT_MD,
                textDecoration = TextDecoration.Underline,
            )
        }

        // Rows follow the list order, and an empty list leaves only the header. A repeated keyword
        // gets its own row, but its callbacks get the same string.
        lastSearchKeywords.forEach { searchText ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.picto_history),
                    contentDescription = searchText,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                )

                // Weight makes the text fill the width between the two 16dp icons, so a long query
                // is cut to one line with an ellipsis.
                Text(
                    text = searchText,
                    modifier = Modifier.weight(1f).clickable { onClick(searchText) },
                    fontSize = FontSize.TEXT_MD,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Uses the keyword as its content description, the same one the history icon uses.
                Icon(
                    painter = painterResource(id = R.drawable.cross_dark),
                    contentDescription = searchText,
                    modifier = Modifier
                        .size(16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            onDeleteSearchItem(searchText)
                        },
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                )
            }
        }
    }
}
