package com.elsavia.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import elsavia.network.models.search.BLGSearchContextKind
import elsavia.network.models.search.BLGSearchFacetChoiceInput
import com.elsavia.core.R as CoreR
import com.elsavia.core.models.ProductSearchMode
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.koinFragmentActivityViewModel
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import com.elsavia.data.models.search.SearchChoices
import com.elsavia.ui.search.comparator.ComparatorSummaryViewModel
import com.elsavia.ui.search.filter.FilterUiState
import com.elsavia.ui.search.filter.FiltersViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun ProductSearchScreen(
    modifier: Modifier = Modifier,
    searchType: String,
    searchQuery: String,
    searchSuggestionType: String?,
    searchChoices: SearchChoices?,
    viewModel: ProductSearchViewModel = koinFragmentActivityViewModel(),
    filtersViewModel: FiltersViewModel = koinFragmentActivityViewModel(),
    comparatorSummaryViewModel: ComparatorSummaryViewModel = koinViewModel(),
    storePickerViewModel: StorePickerViewModel = koinViewModel(),
    placeSearchViewModel: PlaceBaseSearchViewModel = koinViewModel(),
    onBack: (() -> Unit)
) {
    // Runs once each time the screen enters composition. The route arguments are turned into a
    // search mode here: a category id, a redirect link, or a keyword with optional preset choices.
    LaunchedEffect(Unit) {
        val searchMode = when (searchType) {
            "redirectLink" -> ProductSearchMode.RedirectionLink(searchQuery)
            "category" -> ProductSearchMode.Category(categoryId = searchQuery)
            else -> ProductSearchMode.SearchTerm(
                keyword = searchQuery,
                choices = searchChoices
            )
        }
        val hasLoadedData = viewModel.uiState.value.isDataLoaded()
        // A mode counts as changed only if it differs from both the current search mode and the
        // parent mode. Coming back to the parent search therefore keeps the loaded results.
        val hasSearchModeChanged =
            ((searchMode != viewModel.uiState.value.searchInputs?.searchMode)
                    && (searchMode != viewModel.uiState.value.parentSearchMode))
        // Set when the filters screen has applied a selection. Its mode, sort and inputs then take
        // priority over the route arguments.
        val dataPreviouslyChecked = filtersViewModel.uiState.value.checkFilters

        if (!hasLoadedData || hasSearchModeChanged || dataPreviouslyChecked) {
            // 1 - New params come
            val value = filtersViewModel.uiState.value
            // Only keyword searches carry preset choices. Other modes, or null choices, start with
            // an empty filter list.
            val filters: List<BLGSearchFacetChoiceInput> = (searchMode as? ProductSearchMode.SearchTerm)?.let { searchModeKeyword ->
                mutableListOf<BLGSearchFacetChoiceInput>().apply {
                    addAll(
                        searchModeKeyword.choices?.choices?.map {
                            BLGSearchFacetChoiceInput(
                                code = it.code,
                                options = it.options
                            )
                        } ?: emptyList()
                    )
                }
            } ?: emptyList()

            if (dataPreviouslyChecked) {
                filtersViewModel.setFiltersChecked()
                viewModel.load(value.searchMode ?: searchMode)
                viewModel.initSearch(
                    sortInputs = value.sortMode,
                    hasFilterChanges = true,
                    searchFilters = value.inputs,
                    parentSearchMode = value.parentSearchMode
                )
            } else {
                // The sort is read from uiState after clearPreviousState, so it reflects whatever
                // state that call leaves behind.
                viewModel.clearPreviousState()
                viewModel.load(searchMode)
                viewModel.initSearch(
                    sortInputs = viewModel.uiState.value.searchInputs?.sort,
                    searchFilters = filters,
                    suggestionType = searchSuggestionType
                )
            }
        }
        // Called on every entry, even when nothing is reloaded.
        viewModel.appEvent()
    }
    DisposableEffect(Unit) {
        viewModel.trackPage()
        viewModel.resetTrackingSponsored()
        // The comparator is shown only when results have at least one item. onDispose hides it so
        // it does not stay visible after leaving the screen.
        val hasProducts = !viewModel.uiState.value.searchResults?.items.isNullOrEmpty()
        if (hasProducts) {
            viewModel.updateComparator()
        }
        comparatorSummaryViewModel.showComparator(hasProducts)

        onDispose {
            comparatorSummaryViewModel.showComparator(false)
        }
    }

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val showComparator = comparatorSummaryViewModel.showComparator.collectAsStateWithLifecycle()
    LaunchedEffect(uiState.value.page) {
        uiState.value.page?.let { pageState ->
            comparatorSummaryViewModel.updateAssociatedPage(page = pageState)
        }
    }
    // Clearing the error once it is shown sets the key back to null. The same status can then fire
    // again later.
    LaunchedEffect(uiState.value.comparatorError) {
        uiState.value.comparatorError?.let { status ->
            comparatorSummaryViewModel.showComparatorError(status)
            viewModel.clearComparatorError()
        }
    }

    BLGScaffold(
        modifier = modifier,
        topBar = {
            val title = if (uiState.value.isLoadingProducts) ""
            else uiState.value.searchResults?.context?.title.let { context ->
                if (uiState.value.searchResults != null && context != null) {
                    context.replaceFirstChar { it.uppercase() }.let {
                        if (uiState.value.searchResults?.context?.kind == BLGSearchContextKind.KEYWORD) "\"$it\"" else it
                    }
                } else {
                    null
                }
            } ?: stringResource(
                CoreR.string.products_title
            )
            DSTopBar.Main(
                title = title,
                maxLines = 1,
                leadingIcons = {
                    Back(
                        onClick = {
                            viewModel.trackNavigationClick(name = "local_search", position = "back")
                            viewModel.changeShowComparatorState(false)
                            onBack()
                        },
                    )
                },
                actions = listOf(
                    {
                        Search(onClick = {
                            viewModel.search()
                        })
                    },
                    {
                        WishlistPage(
                            onClick = {
                                viewModel.redirectWishlist()
                            },
                        )
                    }
                )
            )
        },
        content = { paddings ->
            ProductSearchContent(
                storePickerViewModel = storePickerViewModel,
                placeSearchViewModel = placeSearchViewModel,
                viewModel = viewModel,
                comparatorSummaryViewModel = comparatorSummaryViewModel,
                uiState = uiState,
                filtersViewModel = filtersViewModel,
                showComparator = showComparator,
                paddings = paddings
            )
        }
    )
}
