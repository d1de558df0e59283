/*
 * Renders the loyalty main screen: a loader while the state is loading, otherwise a scaffold whose
 * container is filled with a subscription zone, an offers carousel, a newsletter promotion and
 * expandable info boxes. LoyaltyMainScreenContent branches on the view state and passes every user
 * action up as a callback, so the only decision made here is which blocks to show.
 * LoyaltySubscriptionZone chooses the subscription block from the loyalty mode, the qualification
 * flag, the price and the end date. UnsubscribeSecondStepBottomSheet is a standalone confirmation
 * sheet that keeps its own checkbox state and reports back through onConfirm and onDismiss.
 */
package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.DSCheckBox
import com.elsavia.ui.account.loyalty.LoyaltyBottomSheetHeader
import com.elsavia.ui.account.loyalty.LoyaltyData
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Maps the view state onto the screen and hands each slot of LoyaltyContainer a composable lambda,
 * so the container controls the layout while the data and callbacks come from here.
 */
@Composable
private fun LoyaltyMainScreenContent(
    snackBarHostState: SnackbarHostState,
    viewState: LoyaltyMainVs,
    goBack: () -> Unit,
    switchBottomSheetMode: (LoyaltyMainBottomSheetMode) -> Unit,
    genericError: GenericErrorContent?,
    onGenericErrorDismissed: () -> Unit,
    onSubscribe: (LoyaltyMode) -> Unit,
    onUnsubscribe: (LoyaltyMode, Int) -> Unit,
    onSeeYourOffer: () -> Unit,
    onSeeSubscriberOffers: () -> Unit,
    onBoxExpand: (LoyaltyWebView.Origin) -> Unit,
    onSubscribeToNewsletter: () -> Unit,
    onCardExpand: () -> Unit,
    onContactUs: () -> Unit
) {
    when (viewState) {
        is LoyaltyMainVs.DataState -> {
            // with(viewState) brings data, currentBottomSheetState and isHandleSnackbarVisibility
            // into scope without qualification.
            with(viewState) {
                // Tapping the snackbar's see-order action only sets isHandleSnackbarVisibility to
                // false on the current view state object. No callback is invoked.
                Scaffold(
                    snackbarHost = {
                        LoyaltySnackBarHost(
                            hostState = snackBarHostState,
                            onSeeOrderClick = {
                                isHandleSnackbarVisibility = false
                            },
                        )
                    }
                ) {
                    // data!! throws if a DataState carries null data, so DataState must only be
                    // emitted once data is present. isSubscriber is true only for CLUB_PLUS; CLUB
                    // and GENERAL both count as non-subscribers.
                    LoyaltyContainer(
                        pageTitle = stringResource(R.string.loyalty_main_screen_title),
                        isSubscriber = data!!.loyaltyMode == LoyaltyMode.CLUB_PLUS,
                        goBack = goBack,
                        bottomSheetState = currentBottomSheetState,
                        switchBottomSheetMode = switchBottomSheetMode,
                        genericError = genericError,
                        onGenericErrorDismissed = onGenericErrorDismissed,
                        onSubscribe = onSubscribe,
                        onUnsubscribe = onUnsubscribe,
                        onContactUs = onContactUs,
                        content = { LoyaltySubscriptionZone(data = viewState.data!!) },
                        mainOffersCarouselList = {
                            LoyaltyCarousel(
                                items = data!!.offers,
                                isEarnAsGuestCard = false,
                                onSeeYourOfferClick = onSeeYourOffer,
                                onSeeSubscriberOffersClick = onSeeSubscriberOffers
                            )
                        },
                        newsletterBoxContent = {
                            NewsletterBox(
                                data = data.newsletterData,
                                onSubscribeToNewsletter = onSubscribeToNewsletter
                            )
                        },
                        boxesList = { BoxesList(data.boxes,onBoxExpand) },
                        onCardExpand = onCardExpand,
                    )
                }
            }

        }

        is LoyaltyMainVs.ShowLoader ->
            DSLoader()
    }
}

/**
 * Picks one subscription block per mode. For example, CLUB with isQualified true, a null price and
 * a non-empty end date shows ExpiredAsSubscription. The same case with a price of "9,99" shows
 * clubBanner instead.
 */
@Composable
private fun ColumnScope.LoyaltySubscriptionZone(data: LoyaltyData) {
    when (data.loyaltyMode) {
        LoyaltyMode.CLUB -> {
            // Qualified CLUB members branch on price first. Only when no mandatory price exists
            // does the end date matter.
            if (data.isQualified) {
                if (data.mandatorySubscriptionPrice.isNullOrEmpty()) {
                    val date = data.subscriptionEndDate
                    // With neither a price nor an end date, the fallback is OldSubscriptionZone. A
                    // non-empty end date means an earlier subscription ended, so the expired block
                    // is shown.
                    if (date.isNullOrEmpty())
                        OldSubscriptionZone()
                    else
                        ExpiredAsSubscription(
                            subscriptionEndDate = date,
                            mandatorySubscriptionPrice = data.mandatorySubscriptionPrice,
                            clubPlusSubject = data.clubPlusSubject
                        )
                }
                else
                    clubBanner(price = data.mandatorySubscriptionPrice)
            } else {
                // Unqualified CLUB members get the Club Plus banner. The price is passed as is and
                // may be null or empty here.
                clubPlusBanner(
                    price = data.mandatorySubscriptionPrice,
                    clubPlusSubject = data.clubPlusSubject
                )
            }
        }

        // Subscribers see their Club Plus list, built from the end date, the subscription price
        // and the start date.
        LoyaltyMode.CLUB_PLUS -> clubPlusList(
            data = data.clubPlusList,
            subscriptionEndDate = data.subscriptionEndDate,
            subscriptionPrice = data.clubPlusSubscriptionPrice,
            clubPlusStartDate = data.clubPlusStartDate,
        )

        // GENERAL mode has no loyalty card, so only the no-card block is shown.
        LoyaltyMode.GENERAL -> noCard()
    }
}

/**
 * Stacks one expandable card per box with SM spacing between them.
 */
@Composable
private fun BoxesList(
    boxes: List<LoyaltyHomeBox>,
    onBoxExpand: (LoyaltyWebView.Origin) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.SM)
    ){
        // Cards follow list order, and an empty list leaves an empty column. Each card's HTML is
        // built from both the title and the content. Every card reports expansion through the same
        // onBoxExpand callback, which receives the card's origin.
        boxes.map { loyaltyHomebox ->
            ExpandableContentCard(
                title = loyaltyHomebox.title,
                type = loyaltyHomebox.type,
                modifier = Modifier.fillMaxWidth(),
                htmlContent = buildCardHtml(loyaltyHomebox.title, loyaltyHomebox.content),
                onExpandEventClick = onBoxExpand,
            )
        }
    }
}

/**
 * Newsletter promotion card. The title and subtitle come from data, while the image, description
 * and button label are fixed resources.
 */
@Composable
private fun NewsletterBox(data: NewsletterData, onSubscribeToNewsletter: () -> Unit) {
    // The padding sits on the wrapping Box, so the card itself fills the remaining width.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(Spacing.SNsm)){
        DSOldCardWithHeader(
            modifier = Modifier.fillMaxWidth(),
            header = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = data.title,
                        fontWeight = FontWeight.W600,
                        fontSize = FontSize.HEADER_H4,
                    )
                    // A null subtitle still composes an empty Text rather than dropping the line.
                    Text(
                        text = data.subTitle ?: "",
                        fontWeight = FontWeight.W500,
                        fontSize = FontSize.TEXT_SM,
                    )
                }
            },
            body = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_newsletter),
                        contentDescription = ""
                    )
                    Text(
                        text = stringResource(R.string.loyalty_main_screen_newsletter_promotion_description),
                        fontWeight = FontWeight.Normal,
                        fontSize = FontSize.TEXT_SM,
                    )
                }
            },
            footer = {
                ButtonOutline(
                    text = stringResource(R.string.loyalty_main_screen_newsletter_promotion_subscribe),
                    size = Size.regular,
                    onClick = onSubscribeToNewsletter,
                )
            }
        )
    }
}

/**
 * Second step of unsubscribing. isClub switches the title and checkbox texts between the Club and
 * Club Plus variants. isLoading comes from the caller while the confirmation request runs. The
 * checkbox state is remembered only while the sheet stays in composition, so reopening the sheet
 * starts unchecked.
 */
@Composable
fun UnsubscribeSecondStepBottomSheet(
    isClub: Boolean,
    data: LoyaltyData?,
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The confirm button stays disabled until the user ticks the confirmation box
    var isChecked by remember { mutableStateOf(false) }
    // Dismissing the sheet, the header close action and the cancel button all call the same
    // onDismiss.
    DSBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL)
        ) {
            LoyaltyBottomSheetHeader(
                stringResource(
                    if (isClub) R.string.loyalty_club_manage_unsubscribe_club_title
                    else R.string.loyalty_club_manage_unsubscribe_club_plus_title
                ),
                onDismiss
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.MD)
            ) {
                // The checkbox has an empty label. Its text is drawn in the Column beside it, so
                // the title and description can use different weights.
                DSCheckBox(
                    isChecked = isChecked,
                    text = "",
                    onCheckedChange = { isChecked = it }
                )
                Column {
                    Text(
                        text = stringResource(
                            if (isClub) R.string.loyalty_club_manage_unsubscribe_confirmation_check_title
                            else R.string.loyalty_club_plus_manage_unsubscribe_confirmation_check_title
                        ),
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The end date is inserted into the description. It falls back to an empty
                    // string when data or its end date is null.
                    Text(
                        text = stringResource(
                            R.string.loyalty_club_manage_unsubscribe_confirmation_check_description,
                            data?.subscriptionEndDate ?: ""
                        ),
                        fontSize = FontSize.TEXT_SM,
                    )
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Spacing.MD)
            ) {
                // The error colour marks this as the destructive action. isLoading is passed
                // straight through to the button. onConfirm runs with no condition here other than
                // the enabled flag.
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isChecked,
                    text = stringResource(R.string.loyalty_club_unsubscribe_confirm),
                    backgroundColor = MaterialTheme.dsColorsV2.error.error600,
                    isLoading = isLoading,
                    onClick = { onConfirm() },
                )
                // Cancelling simply dismisses the sheet, leaving the subscription unchanged from
                // this screen's side.
                ButtonOutline(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.loyalty_club_unsubscribe_cancel),
                    onClick = { onDismiss() },
                )
            }
        }
    }
}
