/*
 * Lists the four states of the comparator UI; UNSELECTED is the default.
 */
package com.elsavia.ui.search.comparator

enum class ComparatorUiState {
    HIDDEN,
    VISIBLE,
    SELECTED,
    UNSELECTED
}
