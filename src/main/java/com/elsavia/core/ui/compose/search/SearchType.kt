/*
 * Lists three sources of a search, passed to search with the result.
 */
package com.elsavia.core.ui.compose.search

enum class SearchType {
  HISTORY,
  SUGGESTION,
  MANUAL,
}
