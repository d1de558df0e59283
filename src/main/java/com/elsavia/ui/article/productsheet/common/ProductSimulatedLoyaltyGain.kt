/*
 * Renders a full-width row for a product sheet: the simulated loyalty amount in a rounded orange
 * pill, then a two-part sentence whose second part is a club link. The second Text builds one
 * annotated string in which only part2 carries the clickable link annotation. The isClubOrInfinity
 * flag controls two things together: whether a click reaches redirectToClub and whether the link
 * is underlined. A preview renders the non-member case with a fixed euro amount.
 */
package com.elsavia.ui.article.productsheet.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.R
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.catalog.SimulatedLoyaltyGain
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import java.util.Currency

/**
 * redirectToClub is called only from the link, and only when isClubOrInfinity is false. For
 * members the link span still exists, but clicking it does nothing.
 */
@Composable
fun ProductSimulatedLoyaltyGain(
    isClubOrInfinity: Boolean,
    simulatedLoyaltyGain: SimulatedLoyaltyGain,
    redirectToClub: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The theme colors are read inside the Row content because MaterialTheme access must
        // happen in a composable scope.
        val backgroundColor = MaterialTheme.dsColorsV2.orange.orange200
        // background comes before padding in the modifier chain, so the orange fill also covers
        // the padded area; with the order reversed, the fill would shrink to the text bounds.
        Text(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(Radius.XS)
                )
                .padding(Spacing.XS),
            text = simulatedLoyaltyGain.amount.format(),
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.SemiBold,
        )
        val textColor = MaterialTheme.dsColorsV2.orange.orange900
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.product_simulated_loyalty_gain_part1))
                // The separator space is outside the styled span, so it takes neither the orange
                // color nor the link.
                append(" ")
                // The outer span and the link styles set the same color and weight. Part2
                // therefore looks the same whether or not link styling applies; only the underline
                // differs.
                withStyle(style = SpanStyle(color = textColor, fontWeight = FontWeight.SemiBold)) {
                    // The club link is only active (and underlined) for non-members
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = "clubTag",
                            linkInteractionListener = {
                                if (isClubOrInfinity.not()) {
                                    // For a member (isClubOrInfinity true), the click ends here
                                    // with no effect.
                                    redirectToClub()
                                }
                            },
                            styles = TextLinkStyles(
                                SpanStyle(
                                    color = textColor,
                                    fontWeight = FontWeight.SemiBold,
                                    textDecoration =
                                        if (isClubOrInfinity.not()) TextDecoration.Underline else null
                                )
                            )
                        )
                    ) {
                        append(stringResource(R.string.product_simulated_loyalty_gain_part2))
                    }
                }
            },
            fontSize = FontSize.TEXT_XS
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewProductSimulatedLoyaltyGain() {
    // With isClubOrInfinity false, the preview shows the underlined, clickable variant; the
    // callback is a no-op.
    ProductSimulatedLoyaltyGain(
        isClubOrInfinity = false,
        simulatedLoyaltyGain = SimulatedLoyaltyGain(Amount(6.66, Currency.getInstance("EUR")), ProgramLoyalty.CLUB_PLUS),
        redirectToClub = {}
    )
}
