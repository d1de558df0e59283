/*
 * Shows a search screen for one choice facet, where the user types a query, sees the matching
 * options and toggles them as filters. FilterSearchScreen takes the displayed facet from
 * FilterUiState and, only when it is a BLGSearchChoiceFacet, fills FilterScaffold with
 * ChoicesSearchInput. Query text goes to viewModel.filterValue, and its matches come back through
 * state.queryResult. Row clicks go to updateChoiceValueInput, and each row's selected mark is
 * worked out again from state.inputs on every recomposition. A local hideKeyboard flag is shared
 * by the background tap, the search field and the rows.
 */
package com.elsavia.ui.search.filter.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource

import elsavia.network.models.search.BLGSearchChoiceFacet
import elsavia.network.models.search.BLGSearchChoiceFacetOption
import elsavia.network.models.search.BLGSearchChoiceFacetOptionSimple
import elsavia.network.models.search.BLGSearchFacetChoiceInput
import elsavia.network.models.search.BLGSearchFacetInput

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.designsystem.SearchInput
import com.elsavia.core.ui.compose.designsystem.utils.dismissKeyboardOnTap
import com.elsavia.ui.search.filter.FilterUiState
import com.elsavia.ui.search.filter.FiltersViewModel
import com.elsavia.ui.search.filter.common.ChoiceValueItem
import com.elsavia.ui.search.filter.common.FilterScaffold

import fr.elsavia.designsystem.size.Spacing

@Composable
internal fun FilterSearchScreen(
  viewModel: FiltersViewModel,
  state: FilterUiState,
  onBackPressed: () -> Unit,
  onValidateClick: () -> Unit
) {
  // A null displayed facet, or one of another type, makes currentFacet null, so the title is
  // empty, reset does nothing and no content is drawn.
  val currentFacet = state.displayedFacet as? BLGSearchChoiceFacet
  FilterScaffold(
    title = currentFacet?.title.orEmpty(),
    apiState = state.apiState,
    onBackPressed = onBackPressed,
    onValidateClick = onValidateClick,
    onResetFilter = { currentFacet?.let { viewModel.onResetFilter(it) } },
    onErrorClosed = { viewModel.updateApiState(ApiState.IDLE) },
    validateText = stringResource(R.string.filter_cta_validate),
    resetText = stringResource(R.string.filter_cta_clear),
    content = {
      currentFacet?.let {
        ChoicesSearchInput(
          viewModel = viewModel,
          facet = it,
          inputs = state.inputs,
          query = state.query,
          displayedValues = state.queryResult,
          onUpdateFilter = { facet, currentInput ->
            viewModel.updateChoiceValueInput(currentInput, facet)
          }
        )
      }
    }
  )
}

@Composable
private fun ChoicesSearchInput(
  viewModel: FiltersViewModel,
  facet: BLGSearchChoiceFacet,
  inputs: List<BLGSearchFacetInput>,
  query: String?,
  displayedValues: List<BLGSearchChoiceFacetOption>?,
  onUpdateFilter: (BLGSearchChoiceFacet, BLGSearchChoiceFacetOptionSimple) -> Unit
) {
  // Passed to SearchInput as hideKeyboard. A background tap or a row click sets it to true, and only
  // onClear sets it back to false.
  var hideKeyboard by remember { mutableStateOf(false) }
  // This source is paired with indication = null below, so a background tap leaves no ripple.
  val interactionSource = remember { MutableInteractionSource() }

  val focusManager = LocalFocusManager.current
  val keyboardController = LocalSoftwareKeyboardController.current

  Column(
    modifier = Modifier
      .padding(horizontal = Spacing.XL)
      .dismissKeyboardOnTap(focusManager, keyboardController)
      .clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { hideKeyboard = true }
      ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    SearchInput(
      initialText = query,
      hint = stringResource(R.string.search_box_hint, facet.title),
      onQueryChanged = {
        viewModel.filterValue(it)
      },
      hideKeyboard = hideKeyboard,
      onFocusClear = { hideKeyboard = false }
    )
    Spacer(Modifier.size(Spacing.XL))
    LazyColumn(
      contentPadding = PaddingValues(
        bottom = Spacing.XL
      ),
      verticalArrangement = Arrangement.spacedBy(Spacing.MD)
    ) {
      // When queryResult is null, no rows are drawn.
      displayedValues?.let { displayedChoices ->
        items(displayedChoices) { choice ->
          val choiceFacet = choice as BLGSearchChoiceFacetOptionSimple
          // If inputs hold a choice input with code "color" and options ["red"], then for facet
          // "color" the "red" row is selected and "blue" is not. Inputs for other facet codes are
          // ignored.
          val flagChoice = inputs.any {
            it is BLGSearchFacetChoiceInput &&
                it.code == facet.code &&
                it.options.contains(choiceFacet.code)
          }
          ChoiceValueItem(
            label = choiceFacet.label,
            isSelected = flagChoice,
            onUpdateFilter = {
              hideKeyboard = true
              onUpdateFilter(facet, choiceFacet)
            }
          )
        }
      }
    }
  }
}
