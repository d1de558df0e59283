/*
 * Shows a help bottom sheet with a centered title and a left-aligned description, both taken from
 * string resources. A close icon button sits in the top-right corner over the text. The single
 * onClose callback is wired to both the sheet's dismiss request and that button, so either path
 * reaches the caller. A preview renders the sheet inside the design-system theme.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet

import com.elsavia.core.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * onClose defaults to a no-op, so callers that leave it out get a sheet whose close button and
 * dismiss request do nothing.
 */
@Composable
fun EligibleProductHelpBottomSheet(onClose: () -> Unit = {}) {

    DSBottomSheet(skipPartiallyExpanded = true, onDismissRequest = onClose) {
        // A Box stacks its children, so the close button is drawn over the top of the Column
        // instead of taking its own row.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Aligned to TopEnd and then shifted left by Spacing.XL, the button sits inset from
            // the right edge.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = -Spacing.XL)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    tint = MaterialTheme.dsColorsV2.textPrimary,
                    contentDescription = stringResource(R.string.ds_bottom_sheet_close),
                )
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Spacing.XL_7 of horizontal padding on both sides keeps the title clear of the
                // corner area where the overlaid close button sits. Setting lineHeight equal to
                // fontSize keeps wrapped title lines tightly packed.
                Text(
                    modifier = Modifier
                        .padding(horizontal = Spacing.XL_7, vertical = Spacing.LG),
                    text = stringResource(R.string.durablife_bottom_sheet_eligible_product_help_title),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontWeight = FontWeight.W600,
                    fontSize = FontSize.TEXT_MD,
                    lineHeight = FontSize.TEXT_MD,
                    textAlign = TextAlign.Center,
                )
                // Unlike the title, the description fills the width and is start-aligned, so the
                // Column's centering has no visible effect on it.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Spacing.XL_3,
                            top = Spacing.MD,
                            end = Spacing.XL_3,
                            bottom = Spacing.XL_3
                        ),
                    text = stringResource(R.string.durablife_bottom_sheet_eligible_product_help_description),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontWeight = FontWeight.W400,
                    fontSize = FontSize.TEXT_SM,
                    lineHeight = FontSize.TEXT_XL,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }

}

/**
 * The preview calls the sheet without onClose, so it uses the no-op default.
 */
@Preview(showBackground = true)
@Composable
private fun EligibleProductHelpBottomSheetPreview() {
    ElsaviaDSTheme {
        EligibleProductHelpBottomSheet()
    }
}
