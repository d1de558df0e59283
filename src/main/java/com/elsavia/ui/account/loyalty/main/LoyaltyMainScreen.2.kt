package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import elsavia.network.models.account.BLGPaymentMethod
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.ui.account.loyalty.LoyaltyUiState
import com.elsavia.ui.account.loyalty.LoyaltyViewModel
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Each unsubscribe sheet has its own flag, so both can render at once if both flags are true.
 */
@Composable
fun LoyaltyContent(
    state: LoyaltyUiState,
    viewModel: LoyaltyViewModel,
    onDeletePaymentMethodClick: (BLGPaymentMethod) -> Unit,
) {
    // Unsubscribe sheets
    if (state.showUnsubscribeFirstStep) {
        // Confirming clears the first-step flag before setting the second, so the second sheet
        // replaces the first.
        UnsubscribeFirstStepBottomSheet(
            onGoToEditIdentifierClick = {
                viewModel.goToEditIdentifier()
            },
            onGoToEditProfileClick = {
                viewModel.goToEditProfile()
            },
            onConfirmUnsubscribeClick = {
                viewModel.changeShowUnsubscribeFirstStepState(false)
                viewModel.changeShowUnsubscribeSecondStepState(true)
            },
            onDismissRequest = {
                viewModel.changeShowUnsubscribeFirstStepState(
                    false
                )
            },
            info = state.profile,
            data = state.loyaltyData
        )
    }
    if (state.showUnsubscribeSecondStep) {
        // The loading indicator follows unsubscribeApiState alone. Nothing here clears
        // showUnsubscribeSecondStep once unsubscribe() is called.
        UnsubscribeSecondStepBottomSheet(
            data = state.loyaltyData,
            isUnsubscribing = state.unsubscribeApiState == ApiState.LOADING,
            onUnsubscribeClick = {
                viewModel.unsubscribe()
            },
            onDismissRequest = {
                viewModel.changeShowUnsubscribeSecondStepState(false)
            }
        )
    }
    // Main content
    val loyaltyData = state.loyaltyData
    // The sheets above sit outside this check and still render when loyaltyData is null. The list
    // below needs the data.
    if (loyaltyData != null) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(Spacing.XXS),
        ) {
            // Header
            item {
                // Only the bottom corners are rounded, so the header stays flush with the top of
                // the list.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .background(
                            color = MaterialTheme.dsColorsV2.backgroundTertiary,
                            shape = RoundedCornerShape(
                                bottomStart = Radius.XL,
                                bottomEnd = Radius.XL
                            )
                        )
                        .padding(Spacing.XL),
                    verticalArrangement = Arrangement.spacedBy(Spacing.MD)
                ) {
                    // Jackpot
                    JackpotHeader(
                        data = loyaltyData
                    )
                    // Birthday check
                    val birthdayCheckAmount = loyaltyData.birthdayCheckAmount
                    val birthdayCheckExpirationDate = loyaltyData.birthdayCheckExpirationDate
                    // The voucher needs a non-null, non-empty amount. A missing expiration date is
                    // passed as an empty string rather than hiding the entry.
                    if (birthdayCheckAmount != null && birthdayCheckAmount.isNotEmpty()) {
                        GiftVoucherEntry(
                            birthdayCheckAmount = birthdayCheckAmount,
                            birthdayCheckExpirationDate = birthdayCheckExpirationDate ?: ""
                        )
                    }
                    // Contracts Infinity
                    val activeInfinityContractsCount = state.activeInfinityContractsCount
                    // A null contract count hides the entry just as zero does, even when
                    // isInfinity is true.
                    if (state.isInfinity && activeInfinityContractsCount != null && activeInfinityContractsCount > 0) {
                        InfinityContractsEntry(
                            onClick = {
                                viewModel.goToInfinityScreen()
                            }
                        )
                    }
                    // Advantages
                    AdvantagesEntry(
                        data = loyaltyData,
                        onClick = {
                            onAdvantagesClick(viewModel, loyaltyData)
                        }
                    )
                    // Next tier
                    val nextTierOffer = loyaltyData.nextTierOffer
                    val nextTierProgram = loyaltyData.nextTierProgram
                    // The entry shows only when both the offer and the target program are present.
                    if (nextTierOffer != null && nextTierProgram != null) {
                        NextTierOfferEntry(
                            offer = nextTierOffer,
                            loyalty = nextTierProgram,
                            onClick = {
                                onNextTierOfferClick(viewModel, loyaltyData)
                            },
                            onLoyaltyClick = {
                                if (it == ProgramLoyalty.CLUB_PLUS) {
                                    // Only CLUB_PLUS goes to the cart. Every other program value
                                    // takes the Infinity path.
                                    viewModel.addClubPlusToCart()
                                } else {
                                    viewModel.addInfinity()
                                }
                            }
                        )
                    }
                }
            }
            // Further content for loyalty program members
            if (loyaltyData.program == ProgramLoyalty.CLUB || loyaltyData.program == ProgramLoyalty.CLUB_PLUS || loyaltyData.program == ProgramLoyalty.CLUB_PLUS_RENEW || loyaltyData.program == ProgramLoyalty.INFINITY) {
                // Extra items show only for these four programs. Any other program value gets the
                // header alone.
                item {
                    loyaltyExtraItems(
                        data = loyaltyData,
                        state = state,
                        model = viewModel,
                        onDeletePaymentMethodClick = onDeletePaymentMethodClick
                    )
                }
            }
        }
    }
}
