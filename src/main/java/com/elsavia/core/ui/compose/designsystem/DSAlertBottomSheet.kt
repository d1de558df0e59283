/*
 * Shows a confirmation alert inside a DSBottomSheet. The alert has a close icon, a bold orange
 * title, a message, a primary confirm button and an underlined cancel link. The close icon and the
 * cancel link both call only onAnimateClose, while the sheet's own dismiss request is routed to
 * onClosed. The caller's animateClose flag is passed straight through to the sheet. Confirm calls
 * onConfirm and does nothing to close the sheet itself.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * cancelText and confirmText default to localized strings read during composition, so callers can
 * leave them out to get the generic labels.
 */
@Composable
fun DSAlertBottomSheet(
    title: String,
    message: String,
    cancelText: String = stringResource(id = R.string.cancel),
    confirmText: String = stringResource(id = R.string.confirm),
    animateClose: Boolean,
    onAnimateClose: () -> Unit,
    onClosed: () -> Unit,
    onConfirm: () -> Unit
) {
    // onClosed runs only from the sheet's dismiss request; the icon and cancel taps go through
    // onAnimateClose instead.
    DSBottomSheet(
        animateClose = animateClose,
        onDismissRequest = { onClosed() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.DP_24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The empty contentDescription gives the close icon no spoken label, and because
            // clickable comes after size, the tappable area is just the 18 dp icon.
            Image(
                painter = painterResource(id = R.drawable.ic_omc_cross_grey),
                contentDescription = "",
                modifier = Modifier
                    .size(18.dp)
                    .clickable {
                        onAnimateClose()
                    },
                colorFilter = ColorFilter.tint(
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500
                )
            )

            Spacer(modifier = Modifier.size(Spacing.DP_16))

            Text(
                text = title,
                color = MaterialTheme.dsColorsV2.orange.orange800,
                fontSize = FontSize.MEDIUM_1,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.size(Spacing.DP_16))

            Text(
                text = message,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.SMALL_3
            )

            Spacer(modifier = Modifier.size(Spacing.DP_24))

            // The button has a fixed 224 dp width and is centered with align, even though the
            // column places its children at Start.
            CTAPrimary(
                modifier = Modifier
                    .width(224.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                text = confirmText,
                onClick = { onConfirm() },
            )

            Spacer(modifier = Modifier.size(Spacing.DP_16))

            // Padding comes before clickable, so the 8 dp bottom padding lies outside the tappable
            // area of the link.
            Text(
                text = cancelText,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(bottom = Spacing.DP_8)
                    .clickable {
                        onAnimateClose()
                    },
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.MEDIUM_1,
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center
            )

            // This spacer takes its height only from the navigation bar inset, which keeps the
            // cancel link above the system bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
