/*
 * Holds three ready-made composable lambdas, each with a LazyItemScope receiver so it can serve as
 * the content of one lazy-list item in a Club Plus loyalty sheet. The first shows a bold sentence
 * in two colours, the second a column of four advantage cards, and the third a small note in the
 * secondary text colour. The first and last begin with a design-system Spacer, so the gap sits
 * above their content. They share no state and do not depend on each other.
 */
package com.elsavia.ui.article.productsheet.clubplus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Because this is an object, each lambda is created once and reused rather than rebuilt on every
 * recomposition.
 */
internal object ComposableSingletonsClubPlusScreenKt {
    val loyaltyTextItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.size(Spacing.XL))
        Text(
            text = buildAnnotatedString {
                // Both spans go into one annotated string, so a single Text wraps them as one
                // paragraph while each keeps its own colour.
                withStyle(SpanStyle(color = MaterialTheme.dsColorsV2.textPrimary)) {
                    append(stringResource(R.string.loyalty_entry_as_unsubscribed))
                }
                withStyle(SpanStyle(color = MaterialTheme.dsColorsV2.orange.orange900)) {
                    // The leading space keeps the second phrase from running into the first, since
                    // the two resources are joined directly.
                    append(" " + stringResource(R.string.complete_account_club_have_join_club_plus))
                }
            },
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * spacedBy puts MD only between cards, so four cards give three gaps and none at the top or
     * bottom.
     */
    val advantageCardsItem: @Composable (LazyItemScope.() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD)
        ) {
            // Cards appear in call order, and each call passes an icon resource, then a title
            // string, then a body string.
            AdvantageCard(
                R.drawable.ic_union,
                stringResource(R.string.loyaty_club_advantage_without_minimum_title),
                stringResource(R.string.loyaty_club_advantage_without_minimum_text)
            )
            AdvantageCard(
                R.drawable.ic_prize_pool,
                stringResource(R.string.loyalty_club_advantages_club_plus_pot_label_title),
                stringResource(R.string.loyalty_club_advantages_club_plus_pot_label_text)
            )
            AdvantageCard(
                R.drawable.ic_promos,
                stringResource(R.string.complete_account_club_offers_label_title),
                stringResource(R.string.complete_account_club_offers_label_text)
            )
            AdvantageCard(
                R.drawable.ic_gift_stroke_rounded,
                stringResource(R.string.complete_account_club_plus_gift_label_title),
                stringResource(R.string.complete_account_club_plus_gift_label_text)
            )
        }
    }

    val deliveryRangeItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.size(Spacing.MD))
        Text(
            text = stringResource(R.string.complete_account_club_plus_max_delivery_range),
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_XS
        )
    }
}
