/*
 * Draws a rounded, semi-transparent deep-blue card that introduces the chatbot: a bold title, a
 * description, an underlined link that calls onMoreInformationClick, and a centered primary button
 * that calls onClickStartChatbot. The card holds no state of its own, and both actions are
 * supplied by the caller. The spacers between items widen step by step, from XS up to XL_2 before
 * the button.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ChatbotInformationCard(
    onMoreInformationClick: () -> Unit,
    onClickStartChatbot: () -> Unit
) {
    // The background is drawn before padding is applied, so the XL_3 padding sits inside the
    // colored rounded shape. The deep blue is drawn at 80% opacity, so whatever lies behind the
    // card shows through.
    Column(
        modifier = Modifier
            .background(
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500.copy(alpha = .8f),
                shape = RoundedCornerShape(Radius.XL_4)
            )
            .padding(Spacing.XL_3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Line height equals the font size on every text in this card, which gives tight
        // single-spaced lines.
        Text(
            modifier = Modifier,
            text = stringResource(R.string.chatbot_information_card_title),
            color = MaterialTheme.dsColorsV2.white,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.W700,
            lineHeight = FontSize.TEXT_SM,
        )
        Spacer(modifier = Modifier.size(Spacing.XS))
        Text(
            modifier = Modifier,
            text = stringResource(R.string.chatbot_information_card_description),
            color = MaterialTheme.dsColorsV2.white,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.W400,
            lineHeight = FontSize.TEXT_SM,
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        // Only this text's own bounds respond to taps, not the full width of the card.
        Text(
            modifier = Modifier.clickable(onClick = onMoreInformationClick),
            text = stringResource(R.string.chatbot_more_information),
            color = MaterialTheme.dsColorsV2.white,
            fontSize = FontSize.TEXT_SM,
            textDecoration = TextDecoration.Underline,
            fontWeight = FontWeight.W700,
            lineHeight = FontSize.TEXT_SM,
        )
        Spacer(modifier = Modifier.size(Spacing.XL_2))
        // The full-width row lets the button keep its own width and be centered horizontally,
        // while the column aligns its other children to the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            ButtonPrimary(
                text = stringResource(R.string.chatbot_information_card_button),
                onClick = onClickStartChatbot
            )
        }
    }
}
