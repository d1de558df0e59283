/*
 * Renders a single-choice review-rating filter. FilterReviewScreen reads the displayed facet from
 * the UI state and keeps the chosen option in local Compose state. It passes that option to
 * ReviewsInput, which lists one ReviewInputItem row per facet option. A tap on a row first updates
 * the local selection and then forwards the facet and option to the view model, so the highlight
 * changes without waiting for new state. Reset clears the local selection before asking the view
 * model to reset the facet, and if the displayed facet is not a choice facet, the title is empty
 * and no rows are drawn.
 */
package com.elsavia.ui.search.filter.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import elsavia.network.models.search.BLGSearchChoiceFacet
import elsavia.network.models.search.BLGSearchChoiceFacetOption
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.RadioButton
import com.elsavia.core.ui.compose.RatingBar
import com.elsavia.ui.search.filter.FilterUiState
import com.elsavia.ui.search.filter.FiltersViewModel
import com.elsavia.ui.search.filter.common.FilterScaffold
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun FilterReviewScreen(
    viewModel: FiltersViewModel,
    state: FilterUiState,
    onBackPressed: () -> Unit,
    onValidateClick: () -> Unit,
) {
    val selectedFacetInput = state.displayedFacet as? BLGSearchChoiceFacet
    // The initial selection is the first option flagged as selected; remember has no keys, so a
    // later change of the displayed facet does not re-seed this value while the screen stays in
    // composition.
    val (selectedFacetValue, setSelectedFacetValue) = remember {
        mutableStateOf(selectedFacetInput?.options?.firstOrNull { it.isSelected })
    }
    FilterScaffold(
        title = selectedFacetInput?.title ?: "",
        apiState = state.apiState,
        onBackPressed = onBackPressed,
        validateText = stringResource(id = R.string.filter_cta_validate),
        onValidateClick = onValidateClick,
        resetText = stringResource(id = R.string.filter_cta_clear),
        onResetFilter = remember(selectedFacetInput, setSelectedFacetValue, viewModel) {
            {
                // Without a choice facet, reset does nothing at all, neither clearing the local
                // selection nor calling the view model.
                selectedFacetInput?.let {
                    setSelectedFacetValue(null)
                    viewModel.onResetFilter(it)
                }
            }
        },
        onErrorClosed = remember(viewModel) {
            { viewModel.updateApiState(ApiState.IDLE) }
        }
    ) {
        selectedFacetInput?.let { facetInput ->
            ReviewsInput(
                facet = facetInput,
                selectedOption = selectedFacetValue,
                onOptionSelected = setSelectedFacetValue,
                onUpdateFilter = remember(viewModel) {
                    { choiceInput, value ->
                        viewModel.updateReviewValueInput(value, choiceInput)
                    }
                }
            )
        }
    }
}

@Composable
private fun ReviewsInput(
    facet: BLGSearchChoiceFacet,
    selectedOption: BLGSearchChoiceFacetOption?,
    onOptionSelected: (BLGSearchChoiceFacetOption) -> Unit,
    onUpdateFilter: (BLGSearchChoiceFacet, BLGSearchChoiceFacetOption) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.XL,
                top = Spacing.MD,
                end = Spacing.XL,
                bottom = Spacing.XL
            ),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD)
    ) {
        items(facet.options) { model ->
            val isSelected = model.code == selectedOption?.code
            ReviewInputItem(
                facet = facet,
                isSelected = isSelected,
                option = model,
                onOptionSelected = onOptionSelected,
                onUpdateFilter = onUpdateFilter
            )
        }
    }
}

@Composable
internal fun ReviewInputItem(
    facet: BLGSearchChoiceFacet,
    isSelected: Boolean,
    option: BLGSearchChoiceFacetOption,
    onOptionSelected: (BLGSearchChoiceFacetOption) -> Unit,
    onUpdateFilter: (BLGSearchChoiceFacet, BLGSearchChoiceFacetOption) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isSelected) Modifier.background(
                    MaterialTheme.dsColorsV2.backgroundTertiary,
                    RoundedCornerShape(Radius.MD)
                ) else Modifier
            )
            .border(
                width = Stroke.SMALL,
                color = if (isSelected) {
                    MaterialTheme.dsColorsV2.deepBlue.deepBlue500
                } else MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                shape = RoundedCornerShape(Radius.MD)
            )
            .clip(RoundedCornerShape(Radius.MD))
            .selectable(
                selected = isSelected,
                enabled = !isSelected,
                role = Role.RadioButton,
                onClick = {
                    onOptionSelected(option)
                    onUpdateFilter(facet, option)
                }
            )
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val rating = option.label.toDouble()
        RatingBar(rating = rating, starSize = Spacing.XL_3)
        // The top rating has no "and more" suffix
        if (rating != 5.0) {
            Text(
                text = stringResource(R.string.filter_rating_and_more),
                color = MaterialTheme.dsColorsV2.textPrimary
            )
        }
        // The weighted spacer takes the remaining width and pushes the radio button to the
        // trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        // onClick is null because the whole row handles selection; the radio button only mirrors
        // isSelected.
        RadioButton(selected = isSelected, onClick = null)
    }
}
