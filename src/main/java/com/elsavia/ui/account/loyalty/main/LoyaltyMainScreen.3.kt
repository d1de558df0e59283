/*
 * Renders the loyalty account screen for the customer's current program, driven by the UI state of
 * LoyaltyViewModel. The entry composable collects the state flow, and the content composable
 * starts the initial load and draws a back header. Once the state is Ready, it adds a stack of
 * cards: membership for every program, payment method for the two Club Plus programs, and
 * unsubscribe for every program except INFINITY. User actions go back to the view model as method
 * references or lambdas, and none of the composables remembers state of its own. Test tags on the
 * main action controls make those nodes findable in the semantics tree.
 */
package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import elsavia.network.models.account.BLGPaymentMethod
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.ui.account.loyalty.LoyaltyData
import com.elsavia.ui.account.loyalty.LoyaltyUiState
import com.elsavia.ui.account.loyalty.LoyaltyViewModel
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Screen of Loyalty
 */
@Composable
fun LoyaltyMainScreen(
    viewModel: LoyaltyViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state emitted by the flow triggers a recomposition of everything below.
    val loyaltyUiState by viewModel.loyaltyUiStateFlow.collectAsStateWithLifecycle()

    DSKitTheme {
        LoyaltyContent(
            loyaltyUiState = loyaltyUiState,
            viewModel = viewModel
        )
    }
}

/**
 * Draws the header, then a weighted box whose cards appear only for LoyaltyUiState.Ready; any
 * other state leaves the area under the header empty.
 */
@Composable
private fun LoyaltyContent(
    loyaltyUiState: LoyaltyUiState,
    viewModel: LoyaltyViewModel,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The back action is delegated to the view model rather than handled locally.
        BackHeader(
            showBackButton = true,
            title = stringResource(id = R.string.mtmb_loyalty),
            onBack = { viewModel.returnToPreviousScreen() },
        ){}
        // weight(1f) gives the box all the height left under the header, so the LazyColumn scrolls
        // inside that space while the header stays put.
        Box(
            modifier = Modifier
                .weight(1f)
        ) {
            when (loyaltyUiState is LoyaltyUiState.Ready) {
                true -> {
                    val data = loyaltyUiState.loyaltyData
                    LazyColumn {
                        item {
                            // Only the top corners are rounded (Radius.XL); the bottom corners are
                            // square, and Spacing.MD separates the stacked cards.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        color = MaterialTheme.dsColorsV2.backgroundTertiary,
                                        shape = RoundedCornerShape(
                                            topStart = Radius.XL,
                                            topEnd = Radius.XL,
                                            bottomStart = 0.dp,
                                            bottomEnd = 0.dp,
                                        )
                                    )
                                    .padding(Spacing.XL),
                                verticalArrangement = Arrangement.spacedBy(space = Spacing.MD)
                            ) {
                                MembershipEntry(
                                    loyaltyData = data,
                                    hasSuggestRenew = loyaltyUiState.hasSuggestRenew,
                                    addClubPlusToCart = viewModel::addClubPlusToCart
                                )

                                // The payment card appears only for CLUB_PLUS and CLUB_PLUS_RENEW;
                                // a selection goes to updatePaymentMethodClubPlus and the manage
                                // link goes to openLoyaltyManagementPage.
                                if (data.program == ProgramLoyalty.CLUB_PLUS || data.program == ProgramLoyalty.CLUB_PLUS_RENEW) {
                                    PaymentMethodEntry(
                                        paymentMethodList = loyaltyUiState.paymentMethodList,
                                        onPaymentSelected = viewModel::updatePaymentMethodClubPlus,
                                        onManagePayment = viewModel::openLoyaltyManagementPage
                                    )
                                }

                                // The conclusion lambda captures data.program, so
                                // goToSeeConditions receives the same program this frame rendered.
                                if (data.program != ProgramLoyalty.INFINITY) {
                                    UnsubcribeEntry(
                                        loyaltyData = loyaltyUiState.loyaltyData,
                                        onUnsubscribeConclusion = { viewModel.goToSeeConditions(data.program) },
                                        onShowIntermediateScreen = {viewModel.changeShowUnsubscribeFirstStepState(true)}
                                    )
                                }
                            }
                        }
                    }
                }
                false -> {
                    // Nothing
                }
            }
        }
    }

    // Keyed on viewModel, so loadLoyaltyMain runs when the content first enters composition and
    // again only if a different view model instance is passed; recompositions caused by state
    // updates do not reload.
    LaunchedEffect(viewModel) {
        viewModel.loadLoyaltyMain()
    }
}

/**
 * A row with a back icon button and the loyalty title; the icon's click invokes
 * onReturnToPreviousScreen directly.
 */
@Composable
private fun LoyaltyMainHeader(
    onReturnToPreviousScreen: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.MD),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButtonBox(
            onClick = onReturnToPreviousScreen,
            icon = Icons.ChevronLeft,
            contentDescription = stringResource(R.string.mtmb_navigate_back),
        )
        Text(
            text = stringResource(id = R.string.mtmb_loyalty),
            style = AppTextStyles.display02Semibold,
            modifier = Modifier.padding(horizontal = Spacing.SM)
        )
    }
}

/**
 * Builds the membership card: a header whose title, trailing icon, badge and clickability depend
 * on the program and on hasSuggestRenew, then a body chosen by program, then an optional
 * call-to-action button.
 */
@Composable
fun MembershipEntry(
    loyaltyData: LoyaltyData,
    hasSuggestRenew: Boolean,
    addClubPlusToCart: () -> Unit,
) {
    val context = LocalContext.current

    OutlinedCard(modifier = Modifier.fillMaxWidth()) {
        // Elvis binds looser than +, so the title is customerStatus when non-null, otherwise
        // greetings concatenated directly with fullName; no separator is inserted here. The header
        // is clickable only for CLUB_PLUS, where a click adds Club Plus to the cart.
        CombineCardHeader(
            onHeaderClick = if (loyaltyData.program == ProgramLoyalty.CLUB_PLUS) addClubPlusToCart else null,
            title = {
                Text(
                    text = loyaltyData.customerStatus ?: loyaltyData.greetings + loyaltyData.fullName,
                    style = AppTextStyles.bodyXlMedium
                )
            },
            trailing = {
                if (!hasSuggestRenew) {
                    // The user icon is shown only when there is no renewal badge, so the icon and
                    // the badge never appear together.
                    Icon(
                        imageVector = Icons.User,
                        contentDescription = null,
                        modifier = Modifier.size(Sizers.Base.IconLg)
                    )
                }
            },
            withBadge = hasSuggestRenew,
            colorBadge = DsColorsV2.current.functionalPrimaryColorWeak,
            titleBadge = stringResource(id = R.string.mtmb_loyalty_club_plus_from_september),
            withBottomPadding = when (loyaltyData.program == ProgramLoyalty.BRONZE || loyaltyData.program == ProgramLoyalty.SILVER) {
                // Bottom padding is true exactly for BRONZE or SILVER, the same condition that
                // picks the body branch below.
                true -> true
                false -> false
            },
            withContent = true,
        ) {
            // BRONZE and SILVER get the spend-and-earn teaser row; every other program gets the
            // status row with a divider.
            if (loyaltyData.program == ProgramLoyalty.BRONZE || loyaltyData.program == ProgramLoyalty.SILVER) {
                // With a renewal badge, the header is separated by a divider; without one, only a
                // small Spacing.XXXS spacer.
                when (hasSuggestRenew) {
                    true ->  Divider()
                    false -> Blank(spacingSize = Spacing.XXXS)
                }
                Row(
                    modifier = Modifier.padding(
                        start = Spacing.MD,
                        end = Spacing.MD,
                        top = Spacing.SM,
                        bottom = Spacing.MD
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        buildAnnotatedString {
                            append(stringResource(id = R.string.mtmb_spend_and_earn_more))
                            append(" ")
                            // Only the "more details" part is tinted with the link colour; the
                            // Text itself has no click handler.
                            withStyle(style = SpanStyle(color = DsColorsV2.current.textLink)) {
                                append(stringResource(id = R.string.mtmb_more_details))
                            }
                        },
                        modifier = Modifier
                            .weight(1f),
                        style = AppTextStyles.bodyMdRegular
                    )
                    Icon(
                        modifier = Modifier.padding(start = Spacing.XXXS),
                        imageVector = Icons.ChevronRight,
                        contentDescription = null
                    )
                }
            } else {
                Divider()
                Row(
                    modifier = Modifier.padding(
                        horizontal = Spacing.MD,
                        vertical = Spacing.SM
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A non-null customerClubPlusLabel wins; otherwise the status resource is
                    // formatted through the Context with deadlineClubDate as its argument.
                    Text(
                        text = loyaltyData.customerClubPlusLabel ?: context.getString(R.string.mtmb_loyalty_club_status_label, loyaltyData.deadlineClubDate),
                        modifier = Modifier
                            .weight(1f),
                        style = AppTextStyles.bodyMdRegular
                    )
                    // The chevron is shown only for CLUB_PLUS, which is the only program whose
                    // header has a click action.
                    if (loyaltyData.program == ProgramLoyalty.CLUB_PLUS) {
                        Icon(
                            imageVector = Icons.ChevronRight,
                            contentDescription = null
                        )
                    }
                }
            }
        }
            when {
                // NO_PROGRAM gets a join button and CLUB_PLUS_RENEW a renew button, both calling
                // addClubPlusToCart; every other program gets no button. Each button carries its
                // own test tag.
                loyaltyData.program == ProgramLoyalty.NO_PROGRAM -> Button(
                    onClick = addClubPlusToCart,
                    style = ButtonStyle.Cta,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.MD, vertical = Spacing.MD)
                        .testTag(LoyaltyContentTag.LOYALTY_CONTENT_JOIN_CLUB_PLUS),
                    label = stringResource(id = R.string.mtmb_loyalty_join_club_plus),
                )

                loyaltyData.program == ProgramLoyalty.CLUB_PLUS_RENEW -> Button(
                    onClick = addClubPlusToCart,
                    style = ButtonStyle.Cta,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.MD, vertical = Spacing.MD)
                        .testTag(LoyaltyContentTag.LOYALTY_CONTENT_RENEW),
                    label = stringResource(id = R.string.mtmb_loyalty_renew),
                )
            }
    }

}

/**
 * Builds the payment card: a subtitle summarising the default card, a link to payment management
 * and a validation button.
 */
@Composable
fun PaymentMethodEntry(
    paymentMethodList: List<BLGPaymentMethod>,
    onPaymentSelected: (BLGPaymentMethod) -> Unit,
    onManagePayment: () -> Unit,
) {

    OutlinedCard(modifier = Modifier.fillMaxWidth()) {
        // When any entry is flagged isDefault, the first flagged one is formatted from its expiry
        // month, expiry year, issuer and the last four characters of ciphertext. takeLast returns
        // the whole string when it is shorter than four characters, and a null ciphertext gives
        // "". With no flagged entry, the subtitle falls back to "Carte bancaire".
        CombineCardHeader(
            title = "Mode de paiement",
            subtitle = when (paymentMethodList.any { it.isDefault }) {
                true -> {
                    val value = paymentMethodList.find { it.isDefault }
                    value?.let {
                        stringResource(id = R.string.store_payment_method_elements_concatenation_v2, it.paymentCard.expDateMonth, it.paymentCard.expDateYear, it.paymentCard.issuer, it.paymentCard.ciphertext?.takeLast(4) ?: "")
                    } ?: "Carte bancaire"
                }
                false -> {
                    "Carte bancaire"
                }
            }
        )
        Divider()
        // The whole text line is clickable and opens payment management through onManagePayment.
        Text(
            modifier = Modifier
                .padding(start = Spacing.MD, top = Spacing.SM)
                .testTag(LoyaltyContentTag.LOYALTY_CONTENT_MANAGE_PAYMENT_METHOD)
                .clickable { onManagePayment.invoke() },
            text = "Gérer vos modes de paiment",
            style = AppTextStyles.titleLgMedium,
        )
        Row(
            modifier = Modifier.padding(Spacing.MD)
        ) {
            // Validation submits the entry flagged isDefault, as shown in the subtitle, or the
            // first list entry when none is flagged. An empty list sends the user to payment
            // management instead.
            Button(
                size = ButtonSize.Small,
                style = ButtonStyle.Cta,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .testTag(LoyaltyContentTag.LOYALTY_CONTENT_VALIDATE_PAYMENT_METHOD),
                onClick = {
                    val firstPaymentIdFound = paymentMethodList.find { it.isDefault } ?: paymentMethodList.firstOrNull()
                    if (paymentMethodList.isEmpty() || firstPaymentIdFound == null) {
                        onManagePayment.invoke()
                    } else {
                        onPaymentSelected.invoke(firstPaymentIdFound)
                    }
                },
                label = "Valider votre mode de paiement"
            )
        }
    }
}

/**
 * Builds the unsubscribe card. Both buttons share the same label, but the action behind it depends
 * on the program.
 */
@Composable
fun UnsubcribeEntry(
    loyaltyData: LoyaltyData,
    onUnsubscribeConclusion: () -> Unit,
    onShowIntermediateScreen: () -> Unit,
) {
    OutlinedCard(
        modifier = Modifier.fillMaxWidth(),
        corner = Radius.XL,
        contentColor = DsColorsV2.current.backgroundContainer
    ) {
        // Club Plus members (CLUB_PLUS, CLUB_PLUS_RENEW) go straight to onUnsubscribeConclusion.
        // Any other program reaches the else branch and opens the intermediate first step instead.
        // On this screen, INFINITY never reaches this card.
        if (loyaltyData.program == ProgramLoyalty.CLUB_PLUS || loyaltyData.program == ProgramLoyalty.CLUB_PLUS_RENEW) {
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.MD),
                onClick = onUnsubscribeConclusion,
                shape = RoundedCornerShape(Radius.XL),
                contentPadding = PaddingValues(Spacing.XXXS),
                label = stringResource(id = R.string.mtmb_loyalty_unsubscribe_bl_card)
            )
        }
        else {
            // Of the two buttons, only this one carries a test tag.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.MD)
                    .testTag(LoyaltyContentTag.LOYALTY_CONTENT_SEE_UNSUBSCRIBE),
                onClick = onShowIntermediateScreen,
                shape = RoundedCornerShape(Radius.XL),
                contentPadding = PaddingValues(Spacing.XXXS),
                label = stringResource(id = R.string.mtmb_loyalty_unsubscribe_bl_card)
            )
        }
        // A soft divider separates the button from the static unsubscribe information text, which
        // is the same for every program.
        Divider(tone = DividerTone.Soft)
        Text(
            modifier = Modifier.padding(Spacing.MD),
            text = stringResource(id = R.string.mtmb_loyalty_unsubscribe_bl_card_information),
            style = AppTextStyles.bodySmBookRegular,
        )
    }
}

/**
 * Holds the testTag strings attached to the action nodes above; each value is distinct, so every
 * tagged control can be looked up on its own, and renaming a value changes what a lookup must
 * search for.
 */
private object LoyaltyContentTag {
    const val LOYALTY_CONTENT_JOIN_CLUB_PLUS = "loyaltyContentJoinClubPlus"
    const val LOYALTY_CONTENT_RENEW = "loyaltyContentRenew"
    const val LOYALTY_CONTENT_MANAGE_PAYMENT_METHOD = "loyaltyContentManagePaymentMethod"
    const val LOYALTY_CONTENT_VALIDATE_PAYMENT_METHOD = "loyaltyContentValidatePaymentMethod"
    const val LOYALTY_CONTENT_SEE_UNSUBSCRIBE = "loyaltyContentSeeUnsubscribe"

}
