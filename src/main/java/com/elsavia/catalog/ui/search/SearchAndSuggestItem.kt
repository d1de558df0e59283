/*
 * Sealed root of the row kinds, which lets the adapter's when cover every subclass exhaustively.
 */
package com.elsavia.catalog.ui.search

sealed class SearchAndSuggestItem
