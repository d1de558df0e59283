/*
 * Animates the scroll to the company details position only when the UI state requests it.
 */
package com.elsavia.ui.account.login.form

import androidx.compose.foundation.ScrollState

suspend fun scrollToCompany(state: ProfileCompletionUiState, scrollState: ScrollState, viewModel: CreateAccountViewModel) {
    if (state.scrollToCompanyDetails.shouldScroll) {
        scrollState.animateScrollTo(state.scrollToCompanyDetails.position)
        // The flag is cleared only after the scroll completes, so a cancelled scroll leaves the
        // request pending.
        viewModel.updateScrollToCompany(false)
    }
}
