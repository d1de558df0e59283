/*
 * Draws the filter detail screen for a bracket facet as a range slider inside the shared filter
 * scaffold. It takes the displayed facet from the UI state and casts it to a bracket facet. It
 * finds any saved bracket input with the same code to set the slider's starting handles. When a
 * drag ends, the chosen bounds go to the view model's updateBracketValues. Reset and error-close
 * actions also go to the view model, while back and validate are left to the caller.
 */
package com.elsavia.ui.search.filter.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import elsavia.network.models.search.BLGSearchBracketFacet
import elsavia.network.models.search.BLGSearchFacet
import elsavia.network.models.search.BLGSearchFacetBracketInput

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.DSSliderRange
import com.elsavia.ui.search.filter.FilterUiState
import com.elsavia.ui.search.filter.FiltersViewModel
import com.elsavia.ui.search.filter.common.FilterScaffold

import fr.elsavia.designsystem.size.Spacing

@Composable
fun FilterBracketScreen(
    viewModel: FiltersViewModel,
    state: FilterUiState,
    onBackPressed: () -> Unit,
    onValidateClick: () -> Unit
) {
    val displayedFacet: BLGSearchFacet? = state.displayedFacet
    // A null facet, or a facet of another kind, makes this null. The title is then empty, reset
    // does nothing and no slider is shown.
    val facet = displayedFacet as? BLGSearchBracketFacet
    val title = facet?.title ?: ""
    FilterScaffold(
        title = title,
        apiState = state.apiState,
        validateText = stringResource(R.string.filter_cta_validate),
        onValidateClick = onValidateClick,
        resetText = stringResource(R.string.filter_cta_clear),
        onResetFilter = {
            facet?.let { viewModel.onResetFilter(it) }
        },
        onErrorClosed = {
            viewModel.updateApiState(ApiState.IDLE)
        },
        onBackPressed = onBackPressed
    ) {
        // The lookup must match both the type and the code, so only this facet's bracket input
        // sets the slider. If several match, the first one wins.
        facet?.let { bracketFacet ->
            BracketInput(
                bracketFacet,
                // Current selection for this facet, if the user already set one
                state.inputs.firstOrNull { it is BLGSearchFacetBracketInput && it.code == bracketFacet.code } as? BLGSearchFacetBracketInput,
                onUpdateFilter = { newBracketInput, newMin, newMax ->
                    viewModel.updateBracketValues(newMin, newMax, newBracketInput)
                }
            )
        }
    }
}

/**
 * Reports values only in onValueChangeFinished, so the view model gets one update per drag instead
 * of one per step.
 */
@Composable
private fun BracketInput(
    facet: BLGSearchBracketFacet,
    input: BLGSearchFacetBracketInput?,
    onUpdateFilter: (BLGSearchBracketFacet, Float, Float) -> Unit,
) {
    val min = facet.range.min.toFloat()
    val max = facet.range.max.toFloat()
    // Each handle falls back to the facet range by itself. For example, with range 0..500, input
    // min 100 and input max null, the slider shows 100..500.
    val currentMin = input?.min ?: facet.range.min
    val currentMax = input?.max ?: facet.range.max
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start
    ) {
        DSSliderRange(
            minValue = min,
            maxValue = max,
            selectedMin = currentMin.toFloat(),
            selectedMax = currentMax.toFloat(),
            onValueChangeFinished = { newMin, newMax ->
                onUpdateFilter(
                    facet,
                    newMin,
                    newMax,
                )
            },
            unit = stringResource(R.string.unit_euro)
        )
    }
}
