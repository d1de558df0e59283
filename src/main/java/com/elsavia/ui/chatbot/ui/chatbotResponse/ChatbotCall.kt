/*
 * Draws a full-width row whose right end holds a pill-shaped button with a text label followed by
 * a headset image, and calls the given callback when the row is tapped. It holds no state; the
 * caller decides what a tap does.
 */
package com.elsavia.ui.chatbot.ui.chatbotResponse

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ChatbotCall(onChatbotCallClick:() -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clickable comes before fillMaxWidth and padding, so the tap area is the whole
        // screen-wide row including its horizontal padding, not just the pill.
        Row(
            modifier = Modifier
                .clickable { onChatbotCallClick() }
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL_3),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // background is applied before padding, so the rounded fill also covers the inner
            // 14.dp vertical and XL_2 horizontal padding around the label and icon.
            Row(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.dsColorsV2.buttonPrimaryLightBorder,
                        shape = RoundedCornerShape(Radius.FULL)
                    )
                    .padding(horizontal = Spacing.XL_2, vertical = 14.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // TextAlign.End only has a visible effect when the label wraps onto more than one
                // line.
                Text(
                    text = stringResource(R.string.chatbot_call_sav),
                    color = MaterialTheme.dsColorsV2.buttonPrimaryLightForeground,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.End,
                    lineHeight = FontSize.DISPLAY_XS,
                )
                // Gap between the label and the icon.
                Spacer(modifier = Modifier.size(Spacing.MD))
                // A null contentDescription gives the icon no accessibility label, leaving the
                // text as the spoken label.
                Image(
                    painter = painterResource(id = R.drawable.headset_customer_service),
                    contentDescription = null
                )
            }
        }
    }
}
