/*
 * Provides two stateless search-screen composables: a confirmation dialog for clearing search
 * history and a full-width scan-barcode row. Neither holds state; each reports user actions only
 * through the callbacks it receives, so the caller decides whether the dialog is shown and what a
 * scan tap opens.
 */
package com.elsavia.core.ui.compose.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Tapping outside, pressing back and Cancel all go through dismiss, while the confirm button calls
 * only onConfirmationClick and never dismiss, so the caller must hide the dialog itself after
 * confirming.
 */
@Composable
/**
 * [ClearHistoryConfirmationDialog] affiche la fenêtre de dialog de confirmation de suppression de l'historique de recherche.
 *
 * @param dismiss [Function0]
 * @param onConfirmationClick [Function0]
 */
fun ClearHistoryConfirmationDialog(
    dismiss: () -> Unit,
    onConfirmationClick: () -> Unit
) {
    AlertDialog(
        onDismissRequest = {
            dismiss()
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirmationClick()
                }
            ) {
                Text(text = stringResource(id = R.string.generic_continue))
            }
        },
        dismissButton = {
            TextButton(onClick = { dismiss() }) {
                Text(text = stringResource(id = R.string.generic_cancel))
            }
        },
        title = {
            Text(
                text = stringResource(id = R.string.delete_research)
            )
        }
    )
}

/**
 * [BarcodeRow] is Home search scan barcode button Row
 */
@Composable
fun BarcodeRow(onClickBarcode: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.white)
            .clickable {
                // The whole row, icon and label included, is the tap target, not just the icon.
                onClickBarcode()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon reuses the label string as its content description, so screen readers announce
        // the same text shown beside it.
        Icon(
            painter = painterResource(id = R.drawable.picto_scan_home_white),
            contentDescription = stringResource(id = R.string.item_search_scan),
            tint = MaterialTheme.dsColorsV2.black
        )
        // size sets both width and height; inside the Row only the width acts as the gap between
        // icon and label.
        Spacer(
            modifier = Modifier
                .size(Spacing.MD)
        )
        // Line height equals font size, keeping the label box no taller than its text.
        Text(
            text = stringResource(id = R.string.item_search_scan),
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.W500,
            lineHeight = FontSize.TEXT_SM,
            color = MaterialTheme.dsColorsV2.textPrimary
        )
    }
}
