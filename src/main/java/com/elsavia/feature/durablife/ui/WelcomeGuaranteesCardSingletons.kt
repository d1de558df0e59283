/*
 * Defines stored composable lambdas for the guarantees card. One lays out six checked advantage
 * lines inside the caller's column scope, and one draws the whole card with no arguments. Each
 * line's text is an annotated string built from string resources. A bold span always comes first,
 * and some lines add a space and a regular-weight continuation.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import com.elsavia.core.R
import fr.elsavia.designsystem.size.Spacing

// Card content listing the club advantages, each with a bold lead-in
internal val WelcomeGuaranteesCardAdvantages: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier =
            Modifier.padding(
                start = Spacing.MD,
                top = Spacing.XL_5,
                end = Spacing.MD,
                bottom = Spacing.XL,
            ),
        verticalArrangement = Arrangement.spacedBy(Spacing.XS),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The first advantage is appended wholly inside the bold span, so the entire line renders
        // bold with no regular part.
        CheckedListItem(
            text =
                buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.durablife_card_infinity_club_point_1))
                    }
                },
        )

        CheckedListItem(
            text =
                buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.durablife_card_infinity_club_point_2_bold))
                    }
                    // The space is appended outside the bold span, so it separates the bold
                    // lead-in from the regular text. Without it, the two resource strings would
                    // run together.
                    append(" ")
                    append(stringResource(R.string.durablife_card_infinity_club_point_2_regular))
                },
        )

        CheckedListItem(
            text =
                buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.durablife_card_infinity_club_point_3_bold))
                    }
                    append(" ")

                    append(stringResource(R.string.durablife_card_infinity_club_point_3_regular))
                },
        )

        // Like the first line, the fourth has no regular part and is entirely bold.
        CheckedListItem(
            text =
                buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.durablife_card_infinity_club_point_4))
                    }
                },
        )

        // Lines five and six repeat the bold, space, regular pattern. Because stringResource is
        // composable, these strings are resolved from the current resources during composition.
        CheckedListItem(
            text =
                buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.durablife_card_infinity_club_point_5_bold))
                    }
                    append(" ")
                    append(stringResource(R.string.durablife_card_infinity_club_point_5_regular))
                },
        )

        CheckedListItem(
            text =
                buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.durablife_card_infinity_club_point_6_bold))
                    }
                    append(" ")
                    append(stringResource(R.string.durablife_card_infinity_club_point_6_regular))
                },
        )
    }
}

/**
 * Takes no arguments and calls WelcomeGuaranteesCard with its defaults, so it fits anywhere a
 * parameterless composable is expected.
 */
internal val WelcomeGuaranteesCardPreviewLambda: @Composable () -> Unit = {
    WelcomeGuaranteesCard()
}
