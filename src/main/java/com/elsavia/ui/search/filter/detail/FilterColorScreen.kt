/*
 * Shows the filter screen for one choice facet as a scrollable list of rows, each with a swatch, a
 * label and a checkbox. FilterColorScreen reads the displayed facet and the current inputs from
 * the FilterUiState and passes them to ColorsInput, which works out for each option whether it is
 * selected. Taps go back up through callbacks to FiltersViewModel, which holds the input state.
 * The screen keeps no state of its own and only redraws from the state it is given.
 */
package com.elsavia.ui.search.filter.detail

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import elsavia.network.models.search.BLGSearchChoiceFacet
import elsavia.network.models.search.BLGSearchChoiceFacetOptionColor
import elsavia.network.models.search.BLGSearchChoiceFacetOptionSimple
import elsavia.network.models.search.BLGSearchFacetChoiceInput
import elsavia.network.models.search.BLGSearchFacetInput
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.designsystem.DSCheckBox
import com.elsavia.core.utils.toComposeHex
import com.elsavia.ui.search.filter.FilterUiState
import com.elsavia.ui.search.filter.FiltersViewModel
import com.elsavia.ui.search.filter.common.FilterScaffold
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun FilterColorScreen(
    viewModel: FiltersViewModel,
    state: FilterUiState,
    onBackPressed: () -> Unit,
    onValidateClick: () -> Unit
) {
    // If the displayed facet is of any other type, this is null: the title is then empty, reset
    // does nothing and no list is drawn.
    val facet = state.displayedFacet as? BLGSearchChoiceFacet
    val title = facet?.title.orEmpty()

    FilterScaffold(
        title = title,
        apiState = state.apiState,
        onBackPressed = onBackPressed,
        validateText = stringResource(R.string.filter_cta_validate),
        onValidateClick = onValidateClick,
        resetText = stringResource(R.string.filter_cta_clear),
        onResetFilter = {
            facet?.let { viewModel.onResetFilter(it) }
        },
        onErrorClosed = {
            viewModel.updateApiState(ApiState.IDLE)
        }
    ) {
        facet?.let {
            // The view model gets only the option code and the facet, not the Boolean the row
            // reports, so updateColorValueInput alone decides whether the option is added or
            // removed.
            ColorsInput (
                facet = it,
                inputs = state.inputs,
                onUpdateFilter = { colorInput, valueCode ->
                    viewModel.updateColorValueInput(valueCode, colorInput)
                }
            )
        }
    }
}

@Composable
private fun ColorsInput(
    facet: BLGSearchChoiceFacet,
    inputs: List<BLGSearchFacetInput>,
    onUpdateFilter: (BLGSearchChoiceFacet, String) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.XL,
                top = Spacing.MD,
                end = Spacing.XL,
                bottom = Spacing.XL
            )
    ) {
        // The when is used as a statement, so an option that is neither a color option nor a
        // simple option matches no branch and shows no row.
        items(facet.options) { option ->
            when (option) {
                is BLGSearchChoiceFacetOptionColor -> {
                    // An option counts as selected when any choice input with this facet's code
                    // lists the option's code. For example, a choice input with code "color" and
                    // options ["red"] selects "red" in facet "color" but in no other facet.
                    val isSelected = inputs.any {
                        it is BLGSearchFacetChoiceInput && it.code == facet.code && it.options.contains(
                            option.code
                        )
                    }

                    // The single-parameter lambda ignores the Boolean passed by the row and
                    // forwards only the facet and the option code.
                    ColorInputValueItem(
                        label = option.label,
                        colorHex = option.colorHex,
                        colorImgUrl = option.colorImgUrl,
                        isSelected = isSelected,
                        onUpdateFilter = { onUpdateFilter(facet, option.code) }
                    )
                }

                is BLGSearchChoiceFacetOptionSimple -> {
                    val isSelected = inputs.any {
                        it is BLGSearchFacetChoiceInput && it.code == facet.code && it.options.contains(
                            option.code
                        )
                    }

                    // Simple options pass neither a hex nor an image URL, so the row takes its
                    // image branch with a null URL.
                    ColorInputValueItem(
                        label = option.label,
                        colorHex = null,
                        colorImgUrl = null,
                        isSelected = isSelected,
                        onUpdateFilter = { onUpdateFilter(facet, option.code) }
                    )
                }
            }
        }
    }
}

/**
 * Both the row click and the checkbox call onUpdateFilter with the opposite of isSelected, which
 * is the state being asked for.
 */
@Composable
internal fun ColorInputValueItem(
    label: String,
    colorHex: String?,
    colorImgUrl: String?,
    isSelected: Boolean,
    onUpdateFilter: (Boolean) -> Unit
) {
    // Clip comes after the border and before clickable, so the touch ripple stays inside the
    // rounded corners. Padding comes after clickable, so the padded area also reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                shape = RoundedCornerShape(Radius.MD)
            )
            .clip(RoundedCornerShape(Radius.MD))
            .clickable { onUpdateFilter(!isSelected) }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Both swatch branches use this modifier, so the color circle and the image circle get the
        // same size, clip and outline.
        val boxModifier = Modifier
            .clip(CircleShape)
            .size(Spacing.XL_4)
            .border(
                width = Stroke.EXTRA_SMALL,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                shape = CircleShape
            )
        // Without a hex color, the option's image is shown instead
        colorHex?.let {
            // The hex string goes through toComposeHex, and android.graphics.Color.parseColor
            // turns the result into an ARGB int that Compose's Color wraps.
            Spacer(
                modifier = boxModifier.background(
                    Color((android.graphics.Color.parseColor(it.toComposeHex())))
                )
            )
        } ?: run {
            // ContentScale.Crop fills the whole circle with the image and crops whatever falls
            // outside it.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(colorImgUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "",
                modifier = boxModifier,
                contentScale = ContentScale.Crop
            )
        }
        // The 1f weight gives the label all the width left between the swatch and the checkbox,
        // which pushes the checkbox to the end of the row. A selected row shows its label in bold.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )

        DSCheckBox(isChecked = isSelected) {
            onUpdateFilter(!isSelected)
        }
    }
}
