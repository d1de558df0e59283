package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.elsavia.core.R
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.utils.orZero
import com.elsavia.ui.account.loyalty.LoyaltyData
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun JackpotHeader(
    data: LoyaltyData
) {
    // The icon overlaps the top edge of the card below it: the column starts Spacing.XL_4 lower,
    // and the icon's zIndex(1f) draws it over the card's white background.
    Box (
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it. The null
        // content description marks the icon as decorative.
        Icon(
            painter = painterResource(
                id = when (data.program) {
                    // Any program value not listed, including null, falls back to the placeholder
                    // drawable.
                    ProgramLoyalty.CLUB -> R.drawable.ic_picto_loyalty_club
                    ProgramLoyalty.INFINITY -> R.drawable.ic_picto_loyalty_infinity
                    ProgramLoyalty.CLUB_PLUS -> R.drawable.ic_picto_loyalty_club_plus
                    else -> R.drawable.club_no_program_placeholder
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .width(98.dp)
                .zIndex(1f)
                .align(Alignment.TopCenter)
                .padding(Spacing.SM),
            tint = Color.Unspecified
        )
        // Modifier order matters: the top padding comes before the background, so the white card
        // begins below the icon's top. The padding after the background insets the content inside
        // the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.XL_4)
                .background(
                    MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_4)
                )
                .padding(horizontal = Spacing.XL, vertical = Spacing.XL_2),
            verticalArrangement = Arrangement.spacedBy(Spacing.SM),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The extra top padding keeps the title clear of the overlapping icon.
            Text(
                modifier = Modifier.padding(top = Spacing.XL_2),
                text = stringResource(R.string.loyalty_jackpot_title),
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.Bold
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = data.jackpotData?.mainJackpot?.jackpotAmount.orEmpty(),
                    fontSize = FontSize.DISPLAY_2XL,
                    fontWeight = FontWeight.ExtraBold,
                )
                // The unit is smaller and padded from the top so it sits near the top of the large
                // amount. Missing values show as empty text.
                Text(
                    modifier = Modifier.padding(top = Spacing.MD),
                    text = data.jackpotData?.mainJackpot?.jackpotUnit.orEmpty(),
                    fontSize = FontSize.DISPLAY_XS,
                    fontWeight = FontWeight.ExtraBold
                )
            }

            // A missing point count becomes 0 and is used both to pick the plural form and as the
            // format argument.
            val points = data.jackpotData?.mainJackpot?.jackpotPoints.orZero()
            Text(
                text = pluralStringResource(R.plurals.jackpot_points, points, points),
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.SemiBold
            )

            val subJackpotList = data.jackpotData?.subJackpots
            // When sub-jackpots exist, they replace the main jackpot's expiration line.
            if (!subJackpotList.isNullOrEmpty()) {
                val annotatedString = buildAnnotatedString {
                    // Entries are appended back to back, so any separator between entries must
                    // come from the prefix strings. Only the first entry uses the first-item
                    // prefix.
                    subJackpotList.forEachIndexed { index, subJackpot ->
                        if (index == 0) {
                            append(stringResource(R.string.sub_jackpot_prefix_first_item))
                        } else {
                            append(stringResource(R.string.sub_jackpot_prefix_other_items))
                        }
                        append(" ")
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.SemiBold
                            )
                        ) {
                            // A missing amount, unit or date becomes an empty string, so the entry
                            // still renders. For example, "10" and "€" give a bold "10€ ".
                            append(subJackpot.jackpotAmount.orEmpty())
                            append(subJackpot.jackpotUnit.orEmpty())
                            append(" ")
                        }
                        append(
                            stringResource(
                                R.string.jackpot_expiration_date,
                                subJackpot.jackpotExpirationDate.orEmpty()
                            )
                        )
                    }
                }
                Text(
                    text = annotatedString,
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_SM
                )
            } else {
                // Without sub-jackpots, only the main jackpot expiration date is shown.
                data.jackpotData?.mainJackpot?.jackpotExpirationDate
                    ?.let { date ->
                        Text(
                            text = stringResource(R.string.jackpot_expiration_date, date),
                            color = MaterialTheme.dsColorsV2.textSecondary,
                            fontSize = FontSize.TEXT_SM
                        )
                    }
            }

            Text(
                text = stringResource(R.string.jackpot_condition_card),
                color = MaterialTheme.dsColorsV2.gray.gray900,
                fontSize = FontSize.TEXT_XXS
            )
        }
    }
}
