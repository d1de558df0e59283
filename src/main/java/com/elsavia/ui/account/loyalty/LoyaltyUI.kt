/*
 * Small stateless Compose pieces: a checked advantage line, a title and value date row, a
 * payment-method icon, an underlined tappable text and a sheet header with a close icon. Each
 * function only lays out its arguments with design-system colours and font sizes. Taps go straight
 * to the caller's lambda, and no function holds state except a remembered interaction source.
 */
package com.elsavia.ui.account.loyalty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Shows a check icon beside text whose first label is bold; when secondLabelId is null only that
 * bold part appears, otherwise a space and the second label follow in normal weight.
 */
@Composable
fun AdvantageItem(
    description: AdvantageDescription,
) {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        // A null contentDescription makes accessibility services skip this icon as decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_check_club),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.dsColorsV2.orange.orange800,
        )
        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(description.firstLabelId))
                }
                description.secondLabelId?.let { secondLabelId ->
                    append(" ")
                    append(stringResource(secondLabelId))
                }
            },
            fontSize = FontSize.TEXT_SM,
        )
    }
}

/**
 * Renders one row of a date list, with the title on the left and the value on the right.
 */
@Composable
fun DateEntryItem(
    dateTitle: String,
    dateValue: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = Spacing.XL
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the title take all width the value leaves over, pushing the value to the
        // right edge, and Spacing.XL keeps a gap between them.
        Text(
            text = dateTitle,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_SM,
        )
        Text(
            text = dateValue,
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Shows the card drawable when isCreditCard is true and the PayPal drawable otherwise.
 */
@Composable
fun PaymentMethodIcon(
    isCreditCard: Boolean,
) {
    Icon(
        painter = painterResource(
            id = when {
                isCreditCard -> R.drawable.loyalty_advantage_card
                else -> R.drawable.ic_paypal
            }
        ),
        contentDescription = stringResource(com.elsavia.core.R.string.icon_desc_payment_icon),
        modifier = Modifier.height(16.dp),
        tint = when {
            // Only the card icon is tinted deep blue; Color.Unspecified draws the PayPal drawable
            // in its own colours.
            isCreditCard -> MaterialTheme.dsColorsV2.deepBlue.deepBlue800
            else -> Color.Unspecified
        },
    )
}

@Composable
fun SeeConditionItem(
    text: String,
    onClick: () -> Unit,
) {
    // Setting indication to null removes the press ripple, and the interaction source is
    // remembered so it persists across recompositions.
    Text(
        text = text,
        modifier = Modifier.clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() }
        ) { onClick() },
        fontSize = FontSize.TEXT_XS,
        textDecoration = TextDecoration.Underline,
    )
}

@Composable
fun LoyaltyBottomSheetHeader(
    title: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // Centring applies within the weighted width, so the title is centred in the space left of
        // the 24dp close icon, not across the whole row.
        Text(
            text = title,
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(1f),
        )
        // Unlike SeeConditionItem, this clickable keeps the default press indication.
        Icon(
            painter = painterResource(R.drawable.cross_grey),
            contentDescription = stringResource(com.elsavia.core.R.string.icon_desc_close),
            modifier = Modifier
                .size(24.dp)
                .clickable { onClick() },
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
        )
    }
}
