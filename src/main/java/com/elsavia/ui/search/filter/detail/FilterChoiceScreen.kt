/*
 * Shows the options of one choice facet as a selectable list and sends each tap to the view model.
 * FilterChoiceScreen takes the displayed facet from FilterUiState and wraps the list in
 * FilterScaffold, which carries the validate, reset and error-dismiss actions. ChoicesInput works
 * out each option's selected flag from the current inputs in state and keeps no selection of its
 * own. A tap calls updateChoiceValueInput, and the updated state comes back in through
 * recomposition. Callbacks are wrapped in remember, keyed on what they capture, so they keep the
 * same identity between recompositions.
 */
package com.elsavia.ui.search.filter.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import elsavia.network.models.search.BLGSearchChoiceFacet
import elsavia.network.models.search.BLGSearchChoiceFacetOption
import elsavia.network.models.search.BLGSearchChoiceFacetOptionSimple
import elsavia.network.models.search.BLGSearchFacetChoiceInput
import elsavia.network.models.search.BLGSearchFacetInput

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.ui.search.filter.FilterUiState
import com.elsavia.ui.search.filter.FiltersViewModel
import com.elsavia.ui.search.filter.common.ChoiceValueItem
import com.elsavia.ui.search.filter.common.FilterScaffold
import com.elsavia.ui.search.filter.common.UniqueValueItem

import fr.elsavia.designsystem.size.Spacing

@Composable
internal fun FilterChoiceScreen(
    viewModel: FiltersViewModel,
    state: FilterUiState,
    onBackPressed: () -> Unit,
    onValidateClick: () -> Unit,
) {
    // When the displayed facet is null or not a choice facet, facet is null, so the title is
    // empty, reset does nothing and no list is drawn.
    val facet: BLGSearchChoiceFacet? = state.displayedFacet as? BLGSearchChoiceFacet
    val title = facet?.title ?: ""
    val apiState = state.apiState

    // The reset lambda is keyed on facet, so it always resets the facet shown now and not an
    // earlier one. Closing the error sets apiState back to IDLE.
    FilterScaffold(
        title = title,
        apiState = apiState,
        onBackPressed = onBackPressed,
        validateText = stringResource(id = R.string.filter_cta_validate),
        onValidateClick = onValidateClick,
        resetText = stringResource(id = R.string.filter_cta_clear),
        onResetFilter = remember(facet, viewModel) {
            { if (facet != null) viewModel.onResetFilter(facet) }
        },
        onErrorClosed = remember(viewModel) {
            { viewModel.updateApiState(ApiState.IDLE) }
        },
    ) {
        if (facet != null) {
            ChoicesInput(
                choiceInput = facet,
                list = state.inputs,
                onUpdateFilter = remember(viewModel) {
                    { choiceInput, value ->
                        viewModel.updateChoiceValueInput(value as BLGSearchChoiceFacetOption, choiceInput)
                    }
                },
            )
        }
    }
}

@Composable
private fun ChoicesInput(
    choiceInput: BLGSearchChoiceFacet,
    list: List<BLGSearchFacetInput>,
    onUpdateFilter: (
        choiceInput: BLGSearchChoiceFacet,
        value: BLGSearchChoiceFacetOptionSimple,
    ) -> Unit,
) {
    // The content lambda is remembered on list as well, so a change in the inputs rebuilds the
    // rows and refreshes their selected flags.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.XL,
                top = Spacing.MD,
                end = Spacing.XL,
                bottom = Spacing.XL,
            ),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
        content = remember(choiceInput, list, onUpdateFilter) {
            {
                items(choiceInput.options) { value ->
                    val simpleValue = value as BLGSearchChoiceFacetOptionSimple
                    // For example, if the facet code is "color" and one input has code "color"
                    // with options ["red"], then "red" is selected and "blue" is not. An input
                    // from another facet holding the same option code does not count.
                    val selected = list.any { filterInput ->
                        filterInput is BLGSearchFacetChoiceInput &&
                            filterInput.code == choiceInput.code &&
                            filterInput.options.contains(simpleValue.code)
                    }
                    // Both row kinds pass the same facet and option pair to onUpdateFilter, so
                    // only the composable used for the row differs here.
                    if (choiceInput.isMultiple) {
                        ChoiceValueItem(
                            label = simpleValue.label,
                            isSelected = selected,
                            onUpdateFilter = remember(onUpdateFilter, choiceInput, simpleValue) {
                                { onUpdateFilter(choiceInput, simpleValue) }
                            },
                        )
                    } else {
                        UniqueValueItem(
                            label = simpleValue.label,
                            isSelected = selected,
                            onUpdateClick = remember(onUpdateFilter, choiceInput, simpleValue) {
                                { onUpdateFilter(choiceInput, simpleValue) }
                            },
                        )
                    }
                }
            }
        },
    )
}
