/*
 * Row holding one suggested term, and tapping it passes that term to the selection callback.
 */
package com.elsavia.catalog.ui.search

data class SearchSuggestTermItem(val term: String) : SearchAndSuggestItem()
