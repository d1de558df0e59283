/*
 * Shows a modal confirmation before deleting all notifications: a bold title, a message, and
 * Cancel and Delete buttons side by side. Back press, a tap outside and Cancel all call dismiss,
 * while Delete calls only onConfirmationClick, so the caller decides whether the dialog closes
 * after confirming.
 */
package com.elsavia.ui.account.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.CTAPrimary
import com.elsavia.core.ui.compose.designsystem.CTASecondary
import com.elsavia.core.ui.compose.designsystem.CTASize

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
internal fun ConfirmDeleteAllDialog(
    dismiss: () -> Unit,
    onConfirmationClick: () -> Unit,
) {
    // The dialog stays on screen as long as the caller keeps composing this function, and neither
    // callback removes it here, so the caller must stop showing it in response to dismiss or to
    // the confirmation.
    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )
    ) {
        // Clip comes before background so the white fill takes the rounded corners, and padding
        // comes after it so the XL inset sits inside the white card rather than around it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Spacing.MD))
                .background(color = MaterialTheme.dsColorsV2.white)
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        ) {
            Text(
                text = stringResource(R.string.notif_center_dialog_confirm_title),
                fontSize = FontSize.MEDIUM_1,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = stringResource(R.string.notif_center_dialog_confirm_message),
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons take weight 1f, so they split the row width left after the XL gap
                // equally: for a row of width W, each button is (W − XL) / 2 wide.
                CTASecondary(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(R.string.cancel),
                    onClick = dismiss,
                    size = CTASize.HeaderCard,
                )

                CTAPrimary(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(R.string.notif_center_delete),
                    onClick = onConfirmationClick,
                    size = CTASize.HeaderCard,
                )
            }
        }
    }
}
