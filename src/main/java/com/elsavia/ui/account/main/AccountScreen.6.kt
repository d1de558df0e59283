package com.elsavia.ui.account.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.AutoResizableText
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.utils.format
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Loyalty card showing the user's program card, jackpot amount and expiration date.
@Composable
private fun LoyaltyCard(
    state: AccountUiState,
    onRedirectLoyalty: () -> Unit,
) {
    val userProgramLoyalty = state.userProgramLoyalty
    val jackpot = userProgramLoyalty?.jackpot?.amount?.format()
    // Only the first sub-jackpot is read. Any later entries in the list are never shown on this
    // card.
    val subJackpot =
        userProgramLoyalty
            ?.jackpot
            ?.subJackpots
            ?.firstOrNull()
            ?.amount
            ?.format()
    // Taken from the same first sub-jackpot as subJackpot, so the amount and date shown together
    // always belong to one entry.
    val subJackpotExpirationDate =
        userProgramLoyalty
            ?.jackpot
            ?.subJackpots
            ?.firstOrNull()
            ?.expirationDate
    val programLoyalty = userProgramLoyalty?.program
    // Any program other than INFINITY or CLUB falls to the club-plus card. This includes a null
    // program or null userProgramLoyalty.
    val imgProgram =
        when (programLoyalty) {
            ProgramLoyalty.INFINITY -> R.drawable.card_infinity
            ProgramLoyalty.CLUB -> R.drawable.card_club
            else -> {
                R.drawable.card_club_plus
            }
        }

    // Modifier order matters here. The leading horizontal padding sits outside clickable and
    // background, so that margin is neither tappable nor white. The trailing end padding is inside
    // the white shape.
    Row(
        modifier =
            Modifier
                .padding(horizontal = Spacing.XL)
                .fillMaxWidth()
                .clickable(onClick = onRedirectLoyalty)
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_2),
                ).padding(end = Spacing.XL),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.fillMaxHeight()) {
            Image(
                modifier = Modifier.clip(RoundedCornerShape(Radius.XL_2)),
                painter = painterResource(id = imgProgram),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
        }

        // weight(1f) takes all width left after the card image and the chevron, which keeps the
        // chevron pinned to the end.
        Row(
            modifier =
                Modifier
                    .padding(start = Spacing.MD)
                    .weight(weight = 1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .padding(start = Spacing.MD, end = Spacing.MD),
                verticalArrangement = Arrangement.Center,
            ) {
                AutoResizableText(
                    text = stringResource(id = R.string.jackpot_title_card),
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W600,
                    singleLine = true,
                    minFontSize = FontSize.TEXT_LG,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                )

                AutoResizableText(
                    text = "$jackpot",
                    fontSize = FontSize.DISPLAY_SM,
                    fontWeight = FontWeight.W800,
                    singleLine = true,
                    minFontSize = FontSize.DISPLAY_SM,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                )

                // The sub-jackpot line needs both the amount and the expiration date of the same
                // first sub-jackpot. If either is missing, the card falls back to the jackpot's
                // own expiration date. If that is missing too, no third line is shown.
                if (subJackpot != null && subJackpotExpirationDate != null) {
                    val annotatedText =
                        buildAnnotatedString {
                            append(stringResource(id = R.string.sub_jackpot_prefix_first_item))
                            withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                // The surrounding spaces separate the bold amount from the prefix
                                // and from the expiration text.
                                append(" $subJackpot ")
                            }

                            append(
                                stringResource(
                                    id = R.string.jackpot_expiration_date_compact,
                                    subJackpotExpirationDate.format(),
                                ),
                            )
                        }
                    AutoResizableText(
                        text = annotatedText,
                        fontSize = FontSize.TEXT_XXS,
                        singleLine = true,
                        minFontSize = FontSize.TEXT_SM,
                        color = MaterialTheme.dsColorsV2.textTertiary,
                        fontWeight = FontWeight.W500,
                    )
                } else if (userProgramLoyalty?.jackpot?.expirationDate != null) {
                    // This branch is reached when there are no sub-jackpots, or when the first one
                    // lacks an amount or a date.
                    AutoResizableText(
                        text =
                            stringResource(
                                id = R.string.jackpot_expiration_date_compact,
                                userProgramLoyalty.jackpot
                                    ?.expirationDate
                                    ?.format()
                                    .toString(),
                            ),
                        fontSize = FontSize.TEXT_XXS,
                        singleLine = true,
                        minFontSize = FontSize.TEXT_SM,
                        color = MaterialTheme.dsColorsV2.textTertiary,
                        fontWeight = FontWeight.W500,
                    )
                }
            }
        }

        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "",
            modifier = Modifier.size(Spacing.XL_3),
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
        )
    }
}
