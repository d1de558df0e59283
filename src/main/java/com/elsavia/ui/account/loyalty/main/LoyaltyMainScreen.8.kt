package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.ui.account.loyalty.DateEntryItem
import com.elsavia.ui.account.loyalty.LoyaltyData
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

// Membership section: club subscription status, earned total, end or renewal
// dates and the renewal call to action.
@Composable
fun MembershipEntry(
    loyaltyData: LoyaltyData,
    hasSuggestRenew: Boolean,
    onAddToClubPlusToCartClick: () -> Unit
) {
    val isClub = loyaltyData.program == ProgramLoyalty.CLUB
    // CLUB_PLUS_RENEW counts as Club Plus, so it gets the same end date handling as CLUB_PLUS.
    val isClubPlus =
        loyaltyData.program == ProgramLoyalty.CLUB_PLUS ||
        loyaltyData.program == ProgramLoyalty.CLUB_PLUS_RENEW
    val isUnsubscribed = loyaltyData.isUnsubscribed

    val title =
        stringResource(R.string.loyalty_club_manage_title)

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.dsColorsV2.white, shape = RoundedCornerShape(Radius.XL_4))
                .padding(horizontal = Spacing.XL, vertical = Spacing.XL_2),
        verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold
        )

        if (isUnsubscribed) {
            // The banner is only shown after unsubscribing, and it replaces the earned total and
            // start date.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(Radius.XL_2))
                        .background(
                            MaterialTheme.dsColorsV2.success.success050,
                            shape = RoundedCornerShape(Radius.XL_2)
                        )
                        .border(
                            Stroke.SMALL,
                            color = MaterialTheme.dsColorsV2.success.success600,
                            shape = RoundedCornerShape(Radius.XL_2)
                        ).padding(Spacing.XL),
                horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Color.Unspecified leaves the drawable's own colours untinted.
                Icon(
                    painter = painterResource(R.drawable.picto_check_valid),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )

                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Only CLUB gets the Club wording. Every other program, Club Plus or not,
                    // falls to the Club Plus text.
                    val textTitle =
                        when {
                            isClub ->
                                stringResource(R.string.loyalty_club_manage_subscription_end_requested_club)

                            else ->
                                stringResource(R.string.loyalty_club_manage_subscription_end_requested_club_plus)
                        }
                    Text(
                        text = textTitle,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.Bold
                    )

                    // Same split as the title: only CLUB gets the Club end text.
                    val textSubTitle =
                        when {
                            isClub ->
                                stringResource(R.string.loyalty_club_manage_subscription_end_requested_club_end)

                            else ->
                                stringResource(R.string.loyalty_club_manage_subscription_end_requested_club_plus_end)
                        }
                    Text(
                        text = textSubTitle,
                        fontSize = FontSize.TEXT_SM
                    )
                }
            }
        }

        if (!isUnsubscribed) {
            // The prefix, the bold earned total and the suffix are joined with single spaces.
            // totalEarnedCurrent is appended exactly as given, with no formatting here.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.loyalty_manage_total_earned_prefix))
                    append(" ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(loyaltyData.totalEarnedCurrent)
                    }
                    append(" ")
                    append(stringResource(R.string.loyalty_manage_total_earned_suffix))
                },
                fontSize = FontSize.TEXT_MD
            )

            // If there is no start date, the row is skipped entirely rather than drawn empty.
            loyaltyData.startDate?.let {
                DateEntryItem(
                    label = stringResource(R.string.loyalty_club_manage_date_start),
                    date = it
                )
            }
        }

        // Club Plus always shows its subscription end date. Club shows it only after
        // unsubscribing. Any other program gets null, so no end date row is drawn.
        val endDate =
            when {
                isClubPlus -> loyaltyData.subscriptionEndDate
                isClub && isUnsubscribed -> loyaltyData.subscriptionEndDate
                else -> null
            }

        // The divider is only drawn while subscribed, because the earned total and start date are
        // hidden after unsubscribing. The end date row then follows the banner directly.
        endDate?.let { date ->
            if (!isUnsubscribed) {
                HorizontalDivider(
                    thickness = Stroke.SMALL,
                    color =
                        MaterialTheme.dsColorsV2.purple.purple200
                )
            }

            // The unsubscribed label says when the subscription stops. The regular label covers an
            // active Club Plus end date.
            val label =
                if (isUnsubscribed) {
                    stringResource(R.string.loyalty_club_manage_date_end_unsubscribe)
                } else {
                    stringResource(R.string.loyalty_club_manage_date_end)
                }

            DateEntryItem(label = label, date = date)
        }

        // After unsubscribing, the section always ends with the jackpot availability notice. This
        // happens whether or not an end date was shown.
        if (isUnsubscribed) {
            HorizontalDivider(
                thickness = Stroke.SMALL,
                color =
                    MaterialTheme.dsColorsV2.purple.purple200
            )

            Text(
                text = stringResource(R.string.loyalty_club_manage_unsubscribe_jackpot_availability),
                fontSize = FontSize.TEXT_SM
            )
        }

        // The renewal offer is hidden once the member has unsubscribed, even when hasSuggestRenew
        // is true.
        if (hasSuggestRenew && !isUnsubscribed) {
            HorizontalDivider(
                thickness = Stroke.SMALL,
                color =
                    MaterialTheme.dsColorsV2.purple.purple200
            )

            Text(
                text = stringResource(R.string.loyalty_club_manage__renewal_title),
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold
            )

            Text(
                text =
                    buildAnnotatedString {
                        append(stringResource(R.string.loyalty_club_plus_renew_suggestion))
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.loyalty_club_plus_renew_suggestion_price))
                        }
                    },
                fontSize = FontSize.TEXT_SM
            )

            // The call to action only forwards the click. Adding Club Plus to the cart is left to
            // the caller.
            ButtonPrimary(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                size = CTASize.MD,
                text = stringResource(R.string.loyalty_club_manage_renewal_button),
                onClick = { onAddToClubPlusToCartClick() }
            )
        }
    }
}
