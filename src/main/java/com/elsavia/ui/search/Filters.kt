/*
 * Renders the filter header of a product search screen: a primary filter button, an optional
 * horizontally scrolling row of category chips, and below them a row of removable chips, one for
 * each displayable active filter. FilterHeader owns the category row's scroll state and a
 * hasScroll flag that hides the button label once that row is scrolled. Every click is passed
 * straight up through the callbacks, and all filter and category state stays with the caller, so
 * chips only change when the caller supplies new state or activeFilters. ActiveFiltersList turns
 * facets into ActiveFilter pills, and SubCategory draws one category chip.
 */
package com.elsavia.ui.search

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import elsavia.network.models.search.BLGSearchActiveFilters
import elsavia.network.models.search.BLGSearchBracketFacet
import elsavia.network.models.search.BLGSearchCategoryFacetOption
import elsavia.network.models.search.BLGSearchChoiceFacet
import elsavia.network.models.search.BLGSearchChoiceFacetOption
import elsavia.network.models.search.BLGSearchChoiceFacetOptionRating
import elsavia.network.models.search.BLGSearchFacet

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.utils.formatTwoDecimals

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

const val FILTER_FACET_CODE_STORE = "_presence_magasin"

/**
 * Apart from the remembered scroll state and hasScroll, this keeps no state of its own and
 * recomposes entirely from its parameters.
 */
@Composable
internal fun FilterHeader(
    state: ProductSearchUiState,
    isFilterButtonEnabled: Boolean,
    activeFilters: BLGSearchActiveFilters?,
    onShowFilters: () -> Unit,
    onClearChoiceFilter: (BLGSearchChoiceFacetOption, BLGSearchChoiceFacet) -> Unit,
    onClearBracketFilter: (BLGSearchBracketFacet) -> Unit,
    onSubCategoryClick: (BLGSearchCategoryFacetOption, Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.MD)
    ) {
        val listState = rememberLazyListState()
        var hasScroll by remember { mutableStateOf(false) }
        // A null activeFilters or null facets gives an empty list, which hides both the status dot
        // on the button and the active-filter row. Facets with isDisplayable false neither get a
        // chip nor count toward the dot.
        val displayedFilters = activeFilters?.facets?.filter { it.isDisplayable } ?: emptyList()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.XL),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button looks the same whether or not filtering is enabled, because
            // isFilterButtonEnabled only gates the callback. When hasScroll is true the text is
            // null, leaving the icons only, and animateContentSize animates the width change.
            ButtonPrimary(
                modifier = Modifier.animateContentSize(),
                size = CTASize.SM,
                iconEnd = if (displayedFilters.isNotEmpty()) R.drawable.status_dot else null,
                iconStart = R.drawable.ic_picto_filter,
                iconColor = MaterialTheme.dsColorsV2.orange.orange800,
                text = if (hasScroll) null else stringResource(id = R.string.filters),
                onClick = { if (isFilterButtonEnabled) onShowFilters() }
            )

            Spacer(Modifier.size(Spacing.XL))
            // A null anywhere along this chain gives an empty list, which hides both the divider
            // and the category row.
            val categories = state.searchResults?.filters?.categories.orEmpty()
            if (categories.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(36.dp)
                        .background(MaterialTheme.dsColorsV2.purple.purple800)
                )
                // Only the first selected category counts as current. Chips are compared by slug,
                // so any chip sharing that slug also renders active, while other selected chips
                // render inactive.
                val currentCategory = categories.firstOrNull { it.isSelected }
                LazyRow(
                    state = listState,
                    contentPadding = PaddingValues(horizontal = Spacing.XL),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    items(categories.size) { index ->
                        val category = categories[index]
                        val isActive = category.slug == currentCategory?.slug
                        // isActive goes to the callback so the caller can tell a tap that picks a
                        // category from a tap on the already active chip, which shows a remove
                        // icon.
                        SubCategory(
                            text = category.name,
                            isActive = isActive,
                            action = { onSubCategoryClick(category, isActive) }
                        )
                    }
                }
            }

            // The filter button drops its label while the sub-category row is scrolled
            LaunchedEffect(listState) {
                // Pairing index with offset makes the flow emit on every scroll step, but only the
                // offset decides the flag. For example, index 2 at offset 0 gives false, so the
                // label comes back whenever the first visible chip sits exactly at its start. The
                // effect is keyed on the remembered listState, so it runs for the composable's
                // lifetime.
                snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
                    .collect { hasScroll = it.second != 0 }
            }

            // When the categories disappear, the row leaves composition while listState keeps its
            // last offset, so the collector may not emit again. Clearing the flag here restores
            // the button label.
            LaunchedEffect(categories) {
                if (categories.isEmpty()) hasScroll = false
            }
        }

        if (displayedFilters.isNotEmpty()) {
            Spacer(Modifier.size(Spacing.XL))
            ActiveFiltersList(
                inputs = displayedFilters,
                onClearChoiceFilter = onClearChoiceFilter,
                onClearBracketFilter = onClearBracketFilter
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ActiveFiltersList(
    inputs: List<BLGSearchFacet>,
    onClearChoiceFilter: (BLGSearchChoiceFacetOption, BLGSearchChoiceFacet) -> Unit,
    onClearBracketFilter: (BLGSearchBracketFacet) -> Unit,
) {
    // Providing null turns off the overscroll effect for this row only.
    CompositionLocalProvider(value = LocalOverscrollConfiguration provides null) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = Spacing.XL, end = Spacing.MD),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each facet becomes one lazy item, but a choice facet emits one pill per option
            // inside that single item, so a facet with three options scrolls as one unit. Facet
            // types other than choice and bracket still take an item slot but draw nothing.
            items(inputs.size) { index ->
                @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                when (val currentInput = inputs[index]) {
                    is BLGSearchChoiceFacet -> {
                        // An empty options list adds no pill for the facet. A rating suffix string
                        // is appended to the label when the option is the rating subtype or the
                        // facet code is "_rating".
                        currentInput.options.forEach { option ->
                            val titleFilter =
                                if (option is BLGSearchChoiceFacetOptionRating || currentInput.code == "_rating") {
                                    "${option.label} ${stringResource(id = R.string.filter_rating_and_more)}"
                                } else {
                                    option.label
                                }
                            ActiveFilter(
                                title = currentInput.title,
                                text = titleFilter
                            ) {
                                // Both the option and its facet are passed, so the caller can
                                // remove just that one option.
                                onClearChoiceFilter(option, currentInput)
                            }
                            Spacer(Modifier.size(Spacing.MD))
                        }
                    }

                    is BLGSearchBracketFacet -> {
                        // Uses the selected range if there is one, otherwise the facet's full
                        // range. Each bound is passed through formatTwoDecimals, and the two are
                        // joined with a hyphen.
                        val priceRange = "${
                            (currentInput.selectedRange ?: currentInput.range).min
                                .formatTwoDecimals()
                        }-${
                            (currentInput.selectedRange ?: currentInput.range).max
                                .formatTwoDecimals()
                        }"
                        ActiveFilter(
                            title = currentInput.title,
                            text = priceRange
                        ) {
                            // A bracket facet yields a single pill, so clearing reports the whole
                            // facet.
                            onClearBracketFilter(currentInput)
                        }
                        Spacer(Modifier.size(Spacing.MD))
                    }

                    else -> {

                    }
                }
            }
        }
    }
}

/**
 * The whole pill is a single click target, so tapping the text or the remove icon calls action in
 * the same way.
 */
@Composable
internal fun ActiveFilter(
    title: String,
    text: String,
    action: () -> Unit
) {
    // The background is drawn with its own shape, while clip comes before clickable to keep the
    // ripple inside the rounded pill. Padding comes last, so the padded area is also clickable.
    Row(
        modifier = Modifier
            .background(
                shape = RoundedCornerShape(Radius.FULL),
                color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand
            )
            .clip(RoundedCornerShape(Radius.FULL))
            .clickable(onClick = action)
            .padding(Spacing.MD),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For example, title "Brand" and text "X" render as "Brand : X".
        Text(
            text = "$title : $text",
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.size(6.dp))
        Image(
            painterResource(R.drawable.picto_remove),
            contentDescription = stringResource(id = R.string.filter_remove),
            modifier = Modifier.size(20.dp)
        )
    }
}

@Composable
internal fun SubCategory(
    text: String,
    isActive: Boolean,
    action: () -> Unit
) {
    // The fill is chained in through then only for the active chip, while every chip gets the
    // border. Clip comes before clickable to bound the ripple, and padding comes last so it lies
    // inside the touch area.
    Row(
        modifier = Modifier
            .then(
                if (isActive) {
                    Modifier
                        .background(
                            color = MaterialTheme.dsColorsV2.backgroundSecondaryOnBrand,
                            shape = RoundedCornerShape(Radius.FULL)
                        )
                } else {
                    Modifier
                }
            )
            .border(
                width = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                shape = RoundedCornerShape(Radius.FULL)
            )
            .clip(RoundedCornerShape(Radius.FULL))
            .clickable(onClick = action)
            .padding(horizontal = Spacing.LG, vertical = Spacing.MD),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Medium
        )
        // Only the active chip shows the remove icon, which is purely decorative; the whole chip
        // still handles the tap through action.
        if (isActive) {
            Spacer(Modifier.size(6.dp))
            Image(
                painterResource(R.drawable.picto_remove),
                contentDescription = stringResource(id = R.string.filter_remove),
                modifier = Modifier.size(20.dp)
            )
        }
    }
}
