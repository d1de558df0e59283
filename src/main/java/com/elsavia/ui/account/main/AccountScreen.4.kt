package com.elsavia.ui.account.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.HeaderCards
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.combo1.MarketingSlot
import com.elsavia.data.models.bff.isNoProgram
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
private fun LoggedScreen(model: AccountViewModel, state: AccountUiState) {

    // fillMaxSize sits before verticalScroll, so the column is at least as tall as the viewport.
    // With Arrangement.Bottom, short content therefore sits at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .zIndex(1f),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = Spacing.MD)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Loyalty
            val loyalty = state.userProgramLoyalty
            // Pro users get neither loyalty card. Other users see DiscoverClubCard when they have
            // no loyalty data or no program, and both cards lead to the same loyalty redirect.
            if (loyalty != null && !loyalty.isNoProgram() && !state.isPro()) {
                LoyaltyCard(state) {
                    model.redirectToLoyalty()
                }
            } else if (!state.isPro()) {
                DiscoverClubCard {
                    model.redirectToLoyalty()
                }
            }

            // header items
            if (state.isLogged) {
                // The carousel animates in and out as its item list fills or empties.
                AnimatedVisibility(visible = state.headerCarouselItems.isNotEmpty()) {
                    HeaderCards(
                        isRefreshing = ApiState.IDLE,
                        listener = model,
                        items = state.headerCarouselItems,
                        backgroundColor = MaterialTheme.dsColorsV2.backgroundPrimary
                    )
                }
            }
        }
        // account card /////////////////
        AccountCard(model, state)
        // RECOMMENDATIONS
        state.recommendations?.eMarketingSlot1?.let { recommendations ->
            LaunchedEffect(Unit) { model.trackEarlyBirdDisplay() }
            // The display tracking above is keyed on Unit, so it fires once each time this slot
            // enters composition. It does not fire again on recomposition or when the slot content
            // changes, only after the slot has left and come back.
            MarketingSlot(
                recommendations = recommendations,
                clickProduct = { product ->
                    model.trackProductRecoClick(
                        product,
                        recommendations
                    )
                    model.openProduct(product.id)
                },
                clickWeb = { productUrl ->
                    model.loadWebview(productUrl)
                }
            )
        }
        Row(
            Modifier
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL, vertical = Spacing.XL_4),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Logging out only opens a confirmation dialog here. weight(1f) makes the button span
            // the padded row.
            ButtonOutline(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.logout),
                onClick = {
                    model.showConfirmLogoutDialog()
                }
            )
        }
    }
}
