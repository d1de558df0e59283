/*
 * Shows the chatbot consent and legal notice as a bottom sheet built from string resources. All
 * content sits in a single item of a scrollable column: a close button row, a title, two subtitled
 * sections and an annotated paragraph with two tappable spans. The composable keeps no state of
 * its own, so its only outputs are the three callbacks. Dismissing the sheet or pressing the close
 * button calls onClosed, and taps on the two spans call the email or more-information callback.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The caller controls whether the sheet is shown, so onClosed must actually remove this composable
 * for the sheet to go away.
 */
@Composable
fun ChatbotLegalText(
    onClosed: () -> Unit,
    onOpenEmailClick: () -> Unit,
    onOpenMoreInformationClick: () -> Unit
) {
    // Dismissing the sheet and the close button both call onClosed.
    DSBottomSheet(
        onDismissRequest = { onClosed() }
    ) {
        // Only underline is set here, so the link spans take their colour from the enclosing Text,
        // the same as the surrounding words.
        val emailStyle = TextLinkStyles(
            style = SpanStyle(textDecoration = TextDecoration.Underline)
        )
        // Tapping the email span calls this listener directly, so the "email" tag is never looked
        // up to route the click.
        val emailInteractionListener = LinkInteractionListener {
            onOpenEmailClick()
        }
        val linkStyle = TextLinkStyles(
            style = SpanStyle(textDecoration = TextDecoration.Underline)
        )
        // Runs for taps on the span pushed with the "link" tag further down.
        val linkInteractionListener = LinkInteractionListener {
            onOpenMoreInformationClick()
        }

        // Horizontal padding only, so the close row sits flush against the top of the sheet
        // content.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = Spacing.XL_3, vertical = 0.dp)
        ) {
            // A single item holds every section, so the column brings scrolling for long text but
            // does not compose sections lazily one by one.
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Arrangement.End keeps the close button at the right edge of the full-width
                    // row.
                    Spacer(modifier = Modifier.weight(1f, fill = false))
                    IconButton(
                        onClick = onClosed
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            tint = Color.Black,
                        )
                    }
                }
                // lineHeight equals fontSize, so wrapped title lines get no extra leading.
                Text(
                    text = stringResource(R.string.chatbot_consent_title),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.DISPLAY_XS,
                    fontWeight = FontWeight.W800,
                    lineHeight = FontSize.DISPLAY_XS
                )
                Spacer(modifier = Modifier.size(Spacing.LG))
                Text(
                    text = stringResource(R.string.chatbot_legal_text_1),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W400,
                    lineHeight = FontSize.TEXT_SM
                )
                Spacer(modifier = Modifier.size(Spacing.XL_4))
                // The subtitle takes its line height from DISPLAY_XS while its font is TEXT_MD,
                // which gives it more vertical room than its glyph size.
                Text(
                    text = stringResource(R.string.chatbot_legal_subtitle_1),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W700,
                    lineHeight = FontSize.DISPLAY_XS
                )
                Spacer(modifier = Modifier.size(Spacing.LG))
                // Builds part 1, a space, the email text as the "email" span, then part 2 as the
                // "link" span, so the whole of part 2 is tappable. No space is added between the
                // email text and part 2, so any separator must come from the string resources.
                val texte = buildAnnotatedString {
                    append(stringResource(R.string.chatbot_legal_text_part_1_a))
                    append(" ")
                    pushLink(LinkAnnotation.Clickable(tag = "email", linkInteractionListener = emailInteractionListener, styles = emailStyle))
                    append(stringResource(R.string.chatbot_legal_email_1_a))
                    // Closes the email span; without it, part 2 would be nested inside the email
                    // link.
                    pop()

                    pushLink(LinkAnnotation.Clickable(tag = "link", linkInteractionListener = linkInteractionListener, styles = linkStyle))
                    append(stringResource(R.string.chatbot_legal_text_part_2_a))
                    pop()
                }
                // No fontWeight or lineHeight is set here, so this paragraph uses the Text
                // defaults, unlike the other body texts.
                Text(
                    text = texte,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.SMALL_3,
                )
                Spacer(modifier = Modifier.size(Spacing.XL_4))
                // Uses the same styling as the first subtitle so both sections match.
                Text(
                    text = stringResource(R.string.chatbot_legal_subtitle_2),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W700,
                    lineHeight = FontSize.DISPLAY_XS
                )
                Spacer(modifier = Modifier.size(Spacing.LG))
                Text(
                    text = stringResource(R.string.chatbot_legal_text_2),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W400,
                    lineHeight = FontSize.TEXT_SM
                )
            }
        }
    }
}
