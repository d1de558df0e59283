package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.ui.account.loyalty.LoyaltyData
import com.elsavia.ui.account.loyalty.SeeConditionItem
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Part of the loyalty main screen: the unsubscribe entry that shows the program
// message, the link to the conditions and the unsubscribe action.
@Composable
fun UnsubcribeEntry(loyaltyData: LoyaltyData, onSeeConditionClick: () -> Unit, onUnsubscribeClick: () -> Unit) {
    // Any program other than CLUB falls into the club-plus branches below, including values not
    // listed here.
    val isClub = loyaltyData.program == ProgramLoyalty.CLUB

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.white,
                shape = RoundedCornerShape(Radius.XL_4),
            )
            .padding(
                horizontal = Spacing.XL,
                vertical = Spacing.XL_2,
            ),
        verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title and the description below both switch on the same program flag, so they always
        // match.
        Text(
            text = stringResource(
                if (isClub) {
                    R.string.loyalty_club_unsubscribe_title_club
                } else {
                    R.string.loyalty_club_unsubscribe_title_club_plus
                },
            ),
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold,
        )

        val annotated = buildAnnotatedString {
            if (isClub) {
                append(stringResource(R.string.loyalty_club_manage_unsubscribe_club_description))
            } else {
                append(stringResource(R.string.loyalty_club_manage_unsubscribe_club_plus_description))
                // The space keeps the description from running into the bold date.
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    // Only club-plus members see the end date, set semi-bold and closed with a
                    // period so it ends the sentence.
                    append(loyaltyData.subscriptionEndDate + ".")
                }
            }
        }
        Text(
            text = annotated,
            fontSize = FontSize.TEXT_MD,
        )

        SeeConditionItem(stringResource(R.string.loyalty_club_advantages_cgu), onSeeConditionClick)

        // Remembered so the same interaction source survives recomposition; with indication set to
        // null the row gives no visual press feedback.
        val source = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = { onUnsubscribeClick() },
                )
                .padding(
                    top = Spacing.MD,
                    bottom = Spacing.LG,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val painter = painterResource(R.drawable.ic_unsubscribe)
            // Icon and label share this color so the unsubscribe action reads as one destructive
            // control.
            val dangerColor = MaterialTheme.dsColorsV2.error.error600
            Icon(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = dangerColor,
            )
            // Gap between the 20 dp icon and its label, both centred in the row.
            Spacer(modifier = Modifier.width(Spacing.XS))
            Text(
                text = stringResource(R.string.loyalty_club_manage_unsubscribe_link),
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Medium,
                color = dangerColor,
            )
        }
    }
}
