/*
 * Renders a confirmation dialog as a white rounded card with a centred bold title, a message and a
 * row of one or two text buttons. The first overload unpacks an AlertDialogData and forwards to
 * the second, which holds all the layout and callback wiring. A cancel tap calls only onDismiss, a
 * confirm tap calls only onConfirm, and a tap outside or a back press goes through
 * onDismissAction. Whether the dialog goes away is up to the caller, who must stop composing it
 * from these callbacks.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun DSAlertDialog(
    alertDialogData: AlertDialogData,
    onDismiss: () -> Unit
) {
    // Only the dismiss callback comes from outside the data object, so each caller decides how
    // closing is handled.
    DSAlertDialog(
        title = alertDialogData.title,
        message = alertDialogData.message,
        cancelText = alertDialogData.cancelText,
        confirmText = alertDialogData.confirmText,
        onDismiss = onDismiss,
        onConfirm = alertDialogData.onConfirm
    )
}

/**
 * cancelText controls both the layout and what dismissing does: when it is null only the confirm
 * button is shown, and a non-null value adds a cancel button to the left of it.
 */
@Composable
fun DSAlertDialog(
    title: String,
    message: String,
    cancelText: String?,
    confirmText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Without a cancel button, dismissing the dialog also counts as a confirmation
    val onDismissAction = remember(onDismiss, cancelText, onConfirm) {
        {
            // onDismiss always runs first, so with no cancel text a tap outside calls onDismiss
            // and then onConfirm, in that order.
            onDismiss()

            if (cancelText == null) onConfirm()
        }
    }

    // Because the lambda is remembered with keys, a new onDismiss, onConfirm or cancelText
    // rebuilds it, so the dialog does not call stale callbacks.
    AlertDialog(
        onDismissRequest = onDismissAction
    ) {
        // fillMaxWidth makes the card as wide as the dialog window allows instead of wrapping its
        // text.
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(Radius.DP_8),
            colors = CardDefaults.cardColors(MaterialTheme.dsColorsV2.white),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            Column(
                modifier = Modifier.padding(Spacing.DP_16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.MEDIUM_1,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.size(Spacing.DP_8))
                // The message has no textAlign, so it uses the default start alignment while the
                // title is centred.
                Text(
                    text = message,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.SMALL_2
                )
                Spacer(modifier = Modifier.size(Spacing.DP_8))
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // When cancelText is null, no cancel button is composed and the row holds only
                    // the confirm button.
                    cancelText?.let {
                        val onCancelAction = remember(onDismiss) {
                            {
                                onDismiss()
                            }
                        }
                        // Weights are relative, so when both buttons are shown each takes half the
                        // row, and a lone confirm button takes all the width left. Because
                        // clickable comes before padding, the vertical padding is part of the tap
                        // area.
                        Text(
                            modifier = Modifier
                                .weight(0.5f)
                                .clickable(onClick = onCancelAction)
                                .padding(vertical = Spacing.DP_4),
                            text = it,
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.MEDIUM_1,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }

                    // A confirm tap does not call onDismiss, so onConfirm must close the dialog if
                    // the caller wants it closed.
                    val onConfirmActionAction = remember(onConfirm) {
                        {
                            onConfirm()
                        }
                    }
                    Text(
                        modifier = Modifier
                            .weight(0.5f)
                            .clickable(onClick = onConfirmActionAction)
                            .padding(vertical = Spacing.DP_4),
                        text = confirmText,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.MEDIUM_1,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }

            }

        }
    }
}
