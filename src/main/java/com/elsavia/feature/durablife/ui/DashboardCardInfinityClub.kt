/*
 * Builds the Infinity Club dashboard card and switches its content on a single flag, isInfinity.
 * That flag picks the title resource and decides whether a promotional subtitle block and a
 * subscribe button appear. The six checked benefit lines and the underlined conditions link show
 * in both cases. No state is held here: both click callbacks are passed straight through to the
 * caller. Two previews render the card once with each flag value.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonOutline

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Fills DurablifeCard with a title row and a body. The modifier is applied only to that outer
 * card, not to any inner element. The subtitle block and the subscribe button appear only when
 * isInfinity is false.
 */
@Composable
fun DashboardCardInfinityClub(
    isInfinity: Boolean,
    onSeeConditionsClick: () -> Unit,
    onSubscribedToInfinityClubClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DurablifeCard(
        modifier = modifier,
    ) {
        // The title uses title_1 when isInfinity is true and title_2 otherwise. The trailing image
        // and the body lambda are the same in both cases.
        TitleWithTrailing(
            title = stringResource(
                if (isInfinity) R.string.durablife_card_infinity_club_title_1
                else R.string.durablife_card_infinity_club_title_2
            ),
            trailingContent = ComposableSingletonsDashboardCardInfinityClubKt.infinityClubCardImage
        ) {
            // Only this non-member block carries its own XL spacer. That spacer keeps the large
            // display line from touching the first benefit item, and a member card has no such gap
            // at the top.
            if (!isInfinity) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The two subtitle lines differ in both size and weight. This one is TEXT_MD
                    // at W400, and the next is DISPLAY_MD at W800, which makes the second line the
                    // headline.
                    Text(
                        text = stringResource(R.string.durablife_card_infinity_club_subtitle_1),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_MD,
                        fontWeight = FontWeight.W400
                    )
                    Text(
                        text = stringResource(R.string.durablife_card_infinity_club_subtitle_2),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.DISPLAY_MD,
                        fontWeight = FontWeight.W800
                    )
                    Spacer(
                        modifier = Modifier.height(Spacing.XL)
                    )
                }
            }
            // spacedBy(MD) adds an equal gap between each pair of children, so the conditions link
            // below also sits one MD gap under the last checked item.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Spacing.MD)
            ) {
                // Points 1 and 4 are a single resource rendered wholly bold. Points 2, 3, 5 and 6
                // join a bold resource and a regular resource inside one annotated string.
                CheckedListItem(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.durablife_card_infinity_club_point_1))
                        }
                    }
                )
                CheckedListItem(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.durablife_card_infinity_club_point_2_bold))
                        }
                        // The two resources are joined in code, so this space is the only
                        // separator between them. Without it, the bold word and the regular word
                        // run together.
                        append(" ")
                        append(stringResource(R.string.durablife_card_infinity_club_point_2_regular))
                    }
                )
                CheckedListItem(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.durablife_card_infinity_club_point_3_bold))
                        }
                        append(" ")
                        append(stringResource(R.string.durablife_card_infinity_club_point_3_regular))
                    }
                )
                CheckedListItem(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.durablife_card_infinity_club_point_4))
                        }
                    }
                )
                CheckedListItem(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.durablife_card_infinity_club_point_5_bold))
                        }
                        append(" ")
                        append(stringResource(R.string.durablife_card_infinity_club_point_5_regular))
                    }
                )
                CheckedListItem(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.durablife_card_infinity_club_point_6_bold))
                        }
                        append(" ")
                        append(stringResource(R.string.durablife_card_infinity_club_point_6_regular))
                    }
                )
                // This is a plain Text rather than a CheckedListItem, so it has no check mark. The
                // underline marks it as a link, and the clickable modifier makes the whole text
                // area call onSeeConditionsClick.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                            append(stringResource(R.string.durablife_card_infinity_club_subpoint))
                        }
                    },
                    modifier = Modifier.clickable(onClick = onSeeConditionsClick),
                    color = MaterialTheme.dsColorsV2.textPrimary
                )
            }
            // This spacer is added for both values of the flag. On a member card, where no button
            // follows, it leaves XL of empty space at the bottom of the card.
            Spacer(
                modifier = Modifier.height(Spacing.XL)
            )
            // The subscribe button is shown only to non-members. Its onClick lambda simply calls
            // onSubscribedToInfinityClubClick with no extra work.
            if (!isInfinity) {
                ButtonOutline(
                    modifier = Modifier.fillMaxWidth(),
                    size = CTASize.MD,
                    text = stringResource(R.string.durablife_card_infinity_club_subscribe_to_club),
                    onClick = {
                        onSubscribedToInfinityClubClick()
                    }
                )
            }
        }
    }
}

/**
 * Renders the member variant, with isInfinity set to true, inside ElsaviaDSTheme and with no-op
 * callbacks.
 */
@Composable
private fun DashboardCardInfinityClubPreview() {
    ElsaviaDSTheme {
        DashboardCardInfinityClub(
            isInfinity = true,
            onSeeConditionsClick = {},
            onSubscribedToInfinityClubClick = {}
        )
    }
}

/**
 * Renders the non-member variant, so the subtitle block and the subscribe button both appear.
 */
@Composable
private fun DashboardCardInfinityClubNotMemberPreview() {
    ElsaviaDSTheme {
        DashboardCardInfinityClub(
            isInfinity = false,
            onSeeConditionsClick = {},
            onSubscribedToInfinityClubClick = {}
        )
    }
}
