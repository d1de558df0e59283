package com.elsavia.ui.search

import androidx.compose.runtime.DisposableEffectResult

import com.elsavia.ui.search.comparator.ComparatorSummaryViewModel

/**
 * Hides the comparator when the effect is disposed.
 */
class ComparatorDisposable(
    private val comparatorSummaryViewModel: ComparatorSummaryViewModel,
) : DisposableEffectResult {
    /**
     * Runs when the owning DisposableEffect leaves composition or its keys change.
     */
    override fun dispose() {
        comparatorSummaryViewModel.showComparator(false)
    }
}
