package com.elsavia.ui.search.search

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import elsavia.network.models.search.BLGSuggestBrandSection
import elsavia.network.models.search.BLGSuggestPopularSearchSection
import elsavia.network.models.search.BLGSuggestQuerySection
import elsavia.network.models.search.BLGSuggestSuggestedProductSection
import elsavia.network.models.search.BLGSuggestTopProductSection
import com.elsavia.core.ui.compose.search.SearchType
import fr.elsavia.designsystem.size.Spacing

/**
 * Queries shorter than two characters are ignored, so "a" triggers no search while "ab" does.
 * SuggestionsList uses the same two-character threshold.
 */
private fun searchIfLongEnough(model: SearchViewModel, queryState: State<String>) {
    if (queryState.value.length >= 2) {
        model.search(
            query = queryState.value,
            searchType = SearchType.MANUAL,
            suggestionType = SuggestionType.CLASSIC_SEARCH
        )
    }
}

private fun launchCameraPermissions(
    launcher: ManagedActivityResultLauncher<Array<String>, MutableMap<String, Boolean?>>,
    model: SearchViewModel
) {
    launcher.launch(model.cameraPermissions)
}

private fun fetchSuggestionsFor(model: SearchViewModel, queryState: State<String>) {
    model.fetchSuggestions(queryState.value)
}

@Composable
fun SuggestionsList(
    model: SearchViewModel,
    state: ProductSearchUiState,
    query: String
) {
    val listState = rememberLazyListState()
    // Hide the keyboard as soon as the list starts scrolling.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            model.updateShowKeyboard(false)
        }
    }
    val suggestions = state.suggestions
    val querySuggestions = suggestions?.suggestions?.firstOrNull {
        it is BLGSuggestQuerySection
    }
    // Only the first query section is read, and only to decide whether to show the no-result row.
    // If there is no such section, queries is null and counts as empty.
    val queryBLGSuggestQuerySection = querySuggestions as? BLGSuggestQuerySection
    val queries = queryBLGSuggestQuerySection?.suggestedQueries
    val isQueryShort = query.length < 2

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .padding(vertical = Spacing.XL),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(Spacing.XL_3),
    ) {
        // Search history shows only while the query is under two characters. Once it reaches two,
        // this row gives way to suggestions.
        if (isQueryShort && state.lastSearches.isNotEmpty()) {
            item {
                LastSearchSection(
                    state.lastSearches,
                    {
                        model.changeShowClearHistoryConfirmationDialogState(true)
                    },
                    { model.deleteSearchTerm(it) },
                    {
                        model.search(
                            it,
                            searchType = SearchType.HISTORY,
                            suggestionType = SuggestionType.RECENT_SEARCH,
                        )
                    }
                )
            }
        }
        // Skipped while state.isWriting is set, so the no-result row does not appear for a query
        // whose suggestions have not arrived yet.
        if (query.length >= 2 && (queries.isNullOrEmpty() && !state.isWriting)) {
            item {
                NoResultQuery(query)
            }
        }
        // Each section gets its own item, in the order the list holds them. An unhandled section
        // type still adds an empty item.
        suggestions?.suggestions?.forEach { section ->
            item {
                when (section) {
                    is BLGSuggestBrandSection ->
                        BrandSection(section, isQueryShort) {
                            brandItemClicked(
                                model = model,
                                isQueryShort = isQueryShort,
                                brandItem = it
                            )
                        }
                    is BLGSuggestQuerySection -> QuerySection(query, section) {
                        model.search(
                            query = it.keyword,
                            searchType = SearchType.SUGGESTION,
                            suggestionType = SuggestionType.AUTOCOMPLETE,
                            choices = it.choices
                        )
                    }
                    is BLGSuggestTopProductSection ->
                        ProductSection(section.topProducts, true) {
                            // The flag passed to goToProduct matches the one given to
                            // ProductSection: true for top products and false for suggested ones.
                            model.goToProduct(it.pimId, true)
                        }
                    is BLGSuggestSuggestedProductSection ->
                        ProductSection(section.suggestedProducts, false) {
                            model.goToProduct(it.pimId, false)
                        }
                    is BLGSuggestPopularSearchSection -> PopularSearchSection(section) {
                        model.search(
                            query = it.keyword,
                            searchType = SearchType.SUGGESTION,
                            suggestionType = SuggestionType.POPULAR_SEARCHES,
                            choices = it.choices
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
