/*
 * Lists the suggestion kinds, each with a fixed string label set through its constructor.
 */
package com.elsavia.ui.search.search

enum class SuggestionType(val label: String) {
    RECENT_SEARCH("recherches_recentes"),
    POPULAR_SEARCHES("recherches_populaires"),
    POPULAR_BRANDS("marques_populaires"),
    BRANDS("marques"),
    AUTOCOMPLETE("autocompletion"),
    CLASSIC_SEARCH("recherche_classique")
}
