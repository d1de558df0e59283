/*
 * Shows a full-height bottom sheet where the user reads the chatbot consent text, can tick a box
 * to object, and sends that choice. The composable keeps no state of its own. The checkbox
 * displays isOppositionSelected and reports each toggle through onUpdateConsentChoice, so the
 * caller must store the new value and pass it back before the tick visibly changes. The send
 * button reads that same parameter and hands it to onClickSendUpdateChoice. Closing, whether by
 * the icon or by the sheet's dismiss request, always ends in onClosed.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.DSCheckBox
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * All five parameters come from the caller, and none of these callbacks hides the sheet itself;
 * visibility stays with whoever places this composable.
 */
@Composable
internal fun ConsentBottomSheet(
    onClosed: () -> Unit,
    onMoreInformationClick: () -> Unit,
    onUpdateConsentChoice: (Boolean) -> Unit,
    isOppositionSelected: Boolean,
    onClickSendUpdateChoice: (Boolean) -> Unit
) {
    // The sheet's dismiss request and the close icon below both call onClosed, so the caller sees
    // a single way out of the sheet.
    DSBottomSheet(false, skipPartiallyExpanded = true, onDismissRequest = { onClosed() }) {
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.XL_3)
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // With fill = false, the weighted spacer may measure narrower than its share.
                // Arrangement.End on the row is what keeps the icon at the right edge.
                Spacer(modifier = Modifier.weight(1f, fill = false))
                IconButton(onClick = onClosed) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = stringResource(id = R.string.close_content_description),
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
            Text(
                text = stringResource(id = R.string.chatbot_consent_title),
                fontWeight = FontWeight.W800,
                fontSize = FontSize.DISPLAY_XS,
                lineHeight = FontSize.DISPLAY_XS,
                color = MaterialTheme.dsColorsV2.textPrimary
            )
            Spacer(modifier = Modifier.size(Spacing.XL_3))
            Text(
                text = stringResource(id = R.string.chatbot_consent_subtitle),
                fontWeight = FontWeight.W700,
                fontSize = FontSize.TEXT_MD,
                lineHeight = FontSize.DISPLAY_XS,
                color = MaterialTheme.dsColorsV2.textPrimary
            )
            Spacer(modifier = Modifier.size(Spacing.LG))
            Text(
                text = stringResource(id = R.string.chatbot_consent_text),
                fontWeight = FontWeight.W400,
                fontSize = FontSize.TEXT_SM,
                lineHeight = FontSize.TEXT_SM,
                color = MaterialTheme.dsColorsV2.textPrimary
            )
            Spacer(modifier = Modifier.size(Spacing.LG))
            // Only this text's own bounds are tappable. The sheet stays open after
            // onMoreInformationClick unless the caller closes it.
            Text(
                text = stringResource(id = R.string.chatbot_more_information),
                fontWeight = FontWeight.W600,
                fontSize = FontSize.TEXT_SM,
                lineHeight = FontSize.TEXT_SM,
                color = MaterialTheme.dsColorsV2.textPrimary,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier.clickable { onMoreInformationClick() }
            )
            Spacer(modifier = Modifier.size(Spacing.XL_4))
            // The opposition heading reuses the subtitle styling, including a line height taller
            // than its font size, so both section headings line up the same way.
            Text(
                text = stringResource(id = R.string.chatbot_consent_subtitle_opposition),
                fontWeight = FontWeight.W700,
                fontSize = FontSize.TEXT_MD,
                lineHeight = FontSize.DISPLAY_XS,
                color = MaterialTheme.dsColorsV2.textPrimary
            )
            Spacer(modifier = Modifier.size(Spacing.LG))
            Row {
                // The checkbox is controlled: if the caller ignores onUpdateConsentChoice, it
                // keeps showing the old isOppositionSelected value.
                DSCheckBox(
                    isChecked = isOppositionSelected,
                    onCheckedChange = { onUpdateConsentChoice(it) }
                )
                Spacer(modifier = Modifier.size(Spacing.MD))
                Text(
                    text = stringResource(id = R.string.chatbot_consent_text_opposition),
                    fontWeight = FontWeight.W400,
                    fontSize = FontSize.TEXT_SM,
                    lineHeight = FontSize.TEXT_SM,
                    color = MaterialTheme.dsColorsV2.textPrimary
                )
            }
            Spacer(modifier = Modifier.size(Spacing.XL))
            // The button sends whatever choice the caller last passed in, whether or not the user
            // touched the checkbox.
            ButtonPrimary(
                text = stringResource(id = R.string.chatbot_send),
                modifier = Modifier.fillMaxWidth()
            ) {
                // The lambda reads isOppositionSelected from the latest recomposition, so a toggle
                // the caller has not yet fed back is not sent.
                onClickSendUpdateChoice(
                    isOppositionSelected
                )
            }
            // This bottom spacer keeps the button clear of the sheet's lower edge.
            Spacer(modifier = Modifier.size(Spacing.XL))
        }
    }
}
