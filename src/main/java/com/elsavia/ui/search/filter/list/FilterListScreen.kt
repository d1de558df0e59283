/*
 * Renders the search filter screen. FilterListScreen puts FilterList inside FilterScaffold and
 * passes the caller's callbacks through. FilterList shows an optional sort row first, then one row
 * for each displayable facet. FilterItem matches each facet to its current input by code to build
 * a badge: the number of selected options for a choice input, or a min–max label when a bracket
 * input differs from the facet's full range. SortItem and FilterItem both draw through ListItem.
 * The screen keeps no state of its own, and every click goes to a caller-supplied lambda.
 */
package com.elsavia.ui.search.filter.list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import elsavia.network.models.search.BLGSearchBracketFacet
import elsavia.network.models.search.BLGSearchFacet
import elsavia.network.models.search.BLGSearchFacetBracketInput
import elsavia.network.models.search.BLGSearchFacetChoiceInput
import elsavia.network.models.search.BLGSearchFacetInput
import elsavia.network.models.search.BLGSearchSort

import com.elsavia.core.R
import com.elsavia.ui.search.filter.FilterUiState
import com.elsavia.ui.search.filter.common.FilterScaffold

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun FilterListScreen(
    state: FilterUiState,
    onBackPressed: () -> Unit,
    onFacetClick: (BLGSearchFacet) -> Unit,
    onSortClick: () -> Unit,
    onValidateClick: () -> Unit,
    onResetClick: () -> Unit,
    onErrorClosed: () -> Unit
) {
    // state.total goes through its string form to an Int, which both picks the plural form and
    // fills the format argument. If that string does not parse as an Int, toInt throws.
    FilterScaffold(
        title = stringResource(id = R.string.filters),
        apiState = state.apiState,
        validateText = pluralStringResource(
            id = R.plurals.filter_cta_see_products,
            count = state.total.toString().toInt(), state.total.toString().toInt()
        ),
        resetText = stringResource(id = R.string.filter_cta_clear_all),
        backIcon = R.drawable.picto_close,
        onBackPressed = onBackPressed,
        onValidateClick = onValidateClick,
        onResetFilter = onResetClick,
        onErrorClosed = onErrorClosed
    ) {
        FilterList(
            state = state,
            onInputClick = onFacetClick,
            onSortClick = onSortClick
        )
    }
}

@Composable
fun FilterList(
    state: FilterUiState,
    onInputClick: (BLGSearchFacet) -> Unit,
    onSortClick: () -> Unit
) {
    // The in-store availability facet is not listed here.
    val facets =
        state.facets?.facets?.filterNot { it.code == "_presence_magasin" }
            ?.filter { it.isDisplayable }
            .orEmpty()
    // facets is empty when state.facets or its list is null, so the column may then hold only the
    // sort row.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL, vertical = Spacing.MD),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD)
    ) {
        // The sort row appears only when sortMode is non-null, and it always comes before the
        // facet rows.
        state.sortMode?.let { item { SortItem(it) { onSortClick() } } }
        // Each row receives the full inputs list and finds its own matching input inside
        // FilterItem.
        items(facets) {
            FilterItem(
                it,
                state.inputs
            ) { onInputClick(it) }
        }
    }
}

@Composable
fun SortItem(selectedSort: BLGSearchSort, onSortClick: () -> Unit) {
    // This when has no else branch, so it compiles only while these four branches cover every
    // BLGSearchSort value.
    val sortLabel = when (selectedSort) {
        BLGSearchSort.RELEVANCE -> stringResource(id = R.string.filter_sort_relevance)
        BLGSearchSort.PRICE_ASC -> stringResource(id = R.string.filter_sort_price_asc)
        BLGSearchSort.PRICE_DESC -> stringResource(id = R.string.filter_sort_price_desc)
        BLGSearchSort.RATING_DESC -> stringResource(id = R.string.filter_sort_rating_desc)
    }
    // Passing true makes ListItem show the sort label as plain text instead of the small square
    // badge.
    ListItem(
        label = stringResource(R.string.sort_by),
        selectedLabel = sortLabel,
        isBracketFacet = true,
        onClick = onSortClick
    )
}

@Composable
fun FilterItem(item: BLGSearchFacet, inputs: List<BLGSearchFacetInput>, onClick: (BLGSearchFacet) -> Unit) {
    // Only choice and bracket inputs whose code equals the facet's code can match. If several
    // match, the first one in the list wins.
    val facetInput =
        inputs.firstOrNull { inputs ->
            (inputs is BLGSearchFacetChoiceInput && inputs.code == item.code)
                    || (inputs is BLGSearchFacetBracketInput && inputs.code == item.code)
        }
    var overLabel: String? = null
    // The row style comes from the facet's type, not from the input's type.
    var isBracketFacet = item is BLGSearchBracketFacet

    when (facetInput) {
        is BLGSearchFacetChoiceInput -> {
            if (facetInput.options.isNotEmpty()) {
                // The badge shows the count of selected options, so three options give "3". An
                // empty selection shows no badge.
                overLabel = facetInput.options.size.toString()
            }
        }
        is BLGSearchFacetBracketInput -> {
            // The cast assumes a bracket input only ever matches a bracket facet. A non-bracket
            // facet here would throw ClassCastException.
            val range = (item as BLGSearchBracketFacet).range

            // With a range of 0–500 and an input of 50–500, the min differs, so the label is built
            // from "50" and "500". An input at the full range leaves overLabel null.
            if (facetInput.max != range.max || facetInput.min != range.min) {
                overLabel = stringResource(
                    id = R.string.filter_bracket_label,
                    facetInput.min.toString(),
                    facetInput.max.toString(),
                )
            }
        }
        else -> {}
    }
    // A null overLabel means the row shows only its title and arrow.
    ListItem(
        label = item.title,
        selectedLabel = overLabel,
        isBracketFacet = isBracketFacet,
    ) { onClick(item) }
}

@Composable
fun ListItem(
    label: String,
    selectedLabel: String? = null,
    isBracketFacet: Boolean = false,
    onClick: () -> Unit,
) {
    // clip comes before clickable so the ripple stays inside the rounded shape. padding comes
    // after clickable so the whole padded area responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(Stroke.SMALL, MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                RoundedCornerShape(Radius.MD)
            )
            .clip(RoundedCornerShape(Radius.MD))
            .clickable {
                onClick()
            }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take the free width, which pushes the selected label and the
        // arrow to the end.
        Text(
            label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.dsColorsV2.textPrimary,
        )

        if (selectedLabel != null) {

            // Bracket rows and the sort row show plain blue text. Choice rows show a fixed-size
            // orange square badge.
            if (isBracketFacet) {
                Text(
                    text = selectedLabel,
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
                    fontSize = FontSize.TEXT_MD,
                    textAlign = TextAlign.Center,
                )
            } else {
                Text(
                    text = selectedLabel,
                    modifier = Modifier
                        .size(Spacing.XL_2)
                        .background(MaterialTheme.dsColorsV2.orange.orange800, RoundedCornerShape(3.dp)),
                    color = MaterialTheme.dsColorsV2.white,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            }

        }
        Spacer(Modifier.size(Spacing.MD))
        // Rotating the down arrow by 270 degrees makes it point right. A null contentDescription
        // leaves the icon unannounced by accessibility services.
        Icon(
            painter = painterResource(R.drawable.picto_arrow_down),
            contentDescription = null,
            modifier = Modifier.rotate(270f)
        )
    }
}
