/*
 * Animates the scroll back to offset 0 when the UI state requests it.
 */
package com.elsavia.ui.account.login.form

import androidx.compose.foundation.ScrollState

suspend fun scrollToTop(state: ProfileCompletionUiState, scrollState: ScrollState, viewModel: CreateAccountViewModel) {
    if (state.scrollToTop) {
        scrollState.animateScrollTo(0)
        // Resetting the flag stops a later call from scrolling again.
        viewModel.updateScrollToTop(false)
    }
}
