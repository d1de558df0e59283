/*
 * Shows a bottom sheet about sponsored content: a header row with a centered bold title and a
 * circular close button, then a body built from HTML whose annotated ranges become underlined
 * links. Both the sheet's own dismiss request and the close icon call onDismiss. Every link tap
 * calls the same onLinkClicked with no argument, so the caller cannot tell which link was tapped.
 */
package com.elsavia.core.ui.compose.sponsored

import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.utils.toAnnotatedString
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * dsaText is read as HTML in legacy mode, so block elements are separated by blank lines rather
 * than single line breaks.
 */
@Composable
fun SponsoredContentDialog(
    dsaText: String,
    onDismiss: () -> Unit,
    onLinkClicked: () -> Unit,
) {
    DSBottomSheet(
        skipPartiallyExpanded = false,
        onDismissRequest = { onDismiss() },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL)
                .padding(
                    top = Spacing.LG,
                    bottom = Spacing.XL_4,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This spacer sits opposite the close icon so the weighted title's centered text
                // lands nearer the middle of the row.
                Spacer(
                    modifier = Modifier.size(Spacing.XL_4),
                )

                // weight(1f) gives the title all the width left after the spacer and the icon, so
                // a long title wraps instead of pushing the icon off the row.
                Text(
                    text = stringResource(R.string.product_sponsored_about),
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = Spacing.XL),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )

                // Modifier order matters here: clip comes before clickable, so the touch ripple is
                // circular, and padding comes after clickable, so the picto is drawn smaller while
                // the full 32 dp stays tappable.
                Image(
                    painter = painterResource(id = R.drawable.picto_close),
                    contentDescription = stringResource(R.string.close),
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickable(onClick = { onDismiss() })
                        .padding(Spacing.XS),
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
                )
            }

            Spacer(modifier = Modifier.size(Spacing.XL))

            val htmlText = Html.fromHtml(dsaText, Html.FROM_HTML_MODE_LEGACY).toAnnotatedString()
            // Every string annotation of the HTML text becomes an underlined clickable link
            val linkedText = buildAnnotatedString {
                append(htmlText)
                // Annotations are queried over the whole text with any tag; text without
                // annotations gets no links, and overlapping annotations give overlapping links.
                htmlText.getStringAnnotations(0, htmlText.length).forEach { range ->
                    val styles = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))
                    // Keyed on onLinkClicked, so a listener is only rebuilt when the caller passes
                    // a different callback.
                    val listener = remember(onLinkClicked) {
                        LinkInteractionListener { onLinkClicked() }
                    }
                    // Each link reuses the annotation's start and end, for example a range of 10
                    // to 25 makes characters 10 through 24 underlined and clickable.
                    addLink(LinkAnnotation.Clickable("link", styles, listener), range.start, range.end)
                }
            }

            // Text handles taps on LinkAnnotation ranges itself, so no separate click modifier is
            // needed for the links.
            Text(
                text = linkedText,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontFamily = BLGFonts.poppins,
            )
        }
    }
}
