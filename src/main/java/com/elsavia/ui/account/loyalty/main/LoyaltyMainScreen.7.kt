package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.ui.account.loyalty.AdvantageItem
import com.elsavia.ui.account.loyalty.NextTierOffer
import com.elsavia.ui.account.loyalty.SeeConditionItem
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun NextTierOfferEntry(
    nextTierOffer: NextTierOffer,
    nextTierProgram: ProgramLoyalty,
    onSeeConditionClick : () -> Unit,
    onSubscribeClick : (ProgramLoyalty) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.white,
                shape = RoundedCornerShape(Radius.XL_4)
            )
            .padding(horizontal = Spacing.XL, vertical = Spacing.XL_2),
        verticalArrangement = Arrangement.spacedBy(Spacing.SM),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the title take whatever width the 64dp icon leaves, so a long title
            // wraps instead of pushing the icon out of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = nextTierOffer.offerTitle,
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.Bold,
            )
            // Unspecified tint keeps the drawable's own colours rather than recolouring it with
            // the content colour. The null description marks the icon as decorative.
            Icon(
                modifier = Modifier.width(64.dp),
                painter = painterResource(id = nextTierOffer.iconRes),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }

        // Only INFINITY gets the "starting from" price block; every other program value falls
        // through to the Club + pricing below.
        if (nextTierProgram == ProgramLoyalty.INFINITY) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.loyalty_club_infinity_price_starting),
                    fontSize = FontSize.TEXT_MD

                )
                Text(
                    text = stringResource(R.string.loyalty_club_infinity_price),
                    fontSize = FontSize.DISPLAY_MD,
                    fontWeight = FontWeight.ExtraBold,
                )
            }
        } else {
            // Club +
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
                verticalAlignment = Alignment.Bottom
            ) {
                // Bottom alignment in the row lines the smaller follow-up text up with the foot of
                // the large price.
                Text(
                    text = stringResource(R.string.loyalty_club_plus_initial_price),
                    fontSize = FontSize.DISPLAY_MD,
                    fontWeight = FontWeight.ExtraBold,
                )
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                            append(stringResource(R.string.loyalty_club_plus_follow_up_price_1))
                        }
                        // The two follow-up strings are separate resources, so the space between
                        // them is added here. Only the first one is semi-bold.
                        append(" ")
                        append(stringResource(R.string.loyalty_club_plus_follow_up_price_2))
                    }
                )
            }

        }
        // With an empty list no advantage rows are drawn, and the items keep their list order.
        nextTierOffer.advantages.forEach { AdvantageItem(it) }

        SeeConditionItem(
            text = stringResource(R.string.loyalty_club_advantages_conditions),
            onClick = onSeeConditionClick
        )

        // This top padding adds to the column's SM spacing.
        ButtonOutline(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = Spacing.MD
                ),
            text = if (nextTierProgram == ProgramLoyalty.INFINITY) stringResource(
                R.string.loyalty_subscribe_to_club_infinity
            )
            else stringResource(
                R.string.loyalty_subscribe_to_club_plus
            ),
            size = CTASize.MD,
            onClick = {
                onSubscribeClick(nextTierProgram)
            },
        )
    }
}
