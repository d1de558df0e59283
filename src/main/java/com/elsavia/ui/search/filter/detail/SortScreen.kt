/*
 * Shows the sort options inside the shared filter scaffold, one single-choice row per sort in the
 * state's list. Labels come from string resources, and selection is read from and written to the
 * FiltersViewModel.
 */
package com.elsavia.ui.search.filter.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import elsavia.network.models.search.BLGSearchSort
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.ui.search.filter.FilterUiState
import com.elsavia.ui.search.filter.FiltersViewModel
import com.elsavia.ui.search.filter.common.FilterScaffold
import com.elsavia.ui.search.filter.common.UniqueValueItem
import fr.elsavia.designsystem.size.Spacing

/**
 * The screen holds no state of its own: what it shows comes from state and viewModel, and the back
 * and validate actions go to the caller.
 */
@Composable
fun SortScreen(
    viewModel: FiltersViewModel,
    state: FilterUiState,
    onBackPressed: () -> Unit,
    onValidateClick: () -> Unit,
) {
    // Closing the error sets the view model's apiState back to IDLE.
    FilterScaffold(
        title = stringResource(R.string.sort_by),
        apiState = state.apiState,
        onBackPressed = onBackPressed,
        validateText = stringResource(R.string.filter_cta_validate),
        onValidateClick = onValidateClick,
        onErrorClosed = { viewModel.updateApiState(ApiState.IDLE) },
    ) {
        // If sorts is null, no list is drawn. An empty list gives an empty column.
        state.sorts?.let { sorts ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.XL,
                        top = Spacing.MD,
                        end = Spacing.XL,
                        bottom = Spacing.XL,
                    ),
                verticalArrangement = Arrangement.spacedBy(Spacing.MD)
            ) {
                // Rows follow the order of sorts. No key is given, so each row is keyed by its
                // position.
                items(sorts) { sort ->
                    val label = when (sort) {
                        // The when has no else branch, so it must cover every BLGSearchSort value.
                        // A new value will not compile until it is given a label here.
                        BLGSearchSort.RELEVANCE -> stringResource(R.string.filter_sort_relevance)
                        BLGSearchSort.PRICE_ASC -> stringResource(R.string.filter_sort_price_asc)
                        BLGSearchSort.PRICE_DESC -> stringResource(R.string.filter_sort_price_desc)
                        BLGSearchSort.RATING_DESC -> stringResource(R.string.filter_sort_rating_desc)
                    }
                    // Whether a row is selected is asked of the view model, not read from state. A
                    // tap passes the sort to updateSort.
                    val selected = viewModel.isSortSelected(sort)
                    UniqueValueItem(
                        label = label,
                        isSelected = selected,
                        onUpdateClick = { viewModel.updateSort(sort) },
                    )
                }
            }
        }
    }
}
