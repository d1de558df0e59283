/*
 * Adds the named loyalty program to the cart only when a subscription suggestion is present and
 * the program has not been added yet.
 */
package com.elsavia.ui.webview.omc

import com.elsavia.core.R
import com.elsavia.data.models.user.SuggestedSubscription

class CheckLoyaltyProgramSuggestionAction(
    private val suggestion: SuggestedSubscription?,
    private val viewModel: OmcWebViewViewModel,
    private val program: String,
) {

    fun execute() {
        if (suggestion != null && !viewModel.isLoyaltyProgramAdded) {
            viewModel.addLoyaltyToCart(program)
        } else {
            // Reached for a null suggestion and also when the program was already added, so a
            // second attempt shows the not-eligible message.
            viewModel.showError(
                viewModel.context.getString(R.string.loyalty_club_webview_not_eligible)
            )
        }
    }
}
