/*
 * Shows a purchase barcode in a design-system bottom sheet: a bold title, an explanatory text, the
 * barcode image at the requested width, then the purchase number. The caller supplies the rendered
 * bitmap and its width, and the sheet reports dismissal through onDismissRequest.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.order.orderdetails

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Bottom sheet showing a purchase's barcode to scan in store, with its title, its explanation and
 * the purchase number under the barcode.
 */
@Composable
fun OrderDetailsBarcodeBottomSheetItem(
    onDismissRequest: () -> Unit,
    barcodeBitmap: Bitmap,
    barcodePurchaseId: String,
    barcodeSize: Dp,
) {
    DSBottomSheet(onDismissRequest = onDismissRequest) {
        // Children are centred horizontally, so a barcode narrower than the sheet stays in the
        // middle.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.LG),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title bold at TEXT_LG and the explanation below it regular at TEXT_SM, both centred.
            Text(
                text = stringResource(R.string.purchase_details_scan_title),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.purchase_details_scan_text),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                textAlign = TextAlign.Center,
            )
            // Only the width is fixed; the height follows from the bitmap's aspect ratio, and the
            // purchase id serves as the image's accessibility description.
            Image(
                bitmap = barcodeBitmap.asImageBitmap(),
                contentDescription = barcodePurchaseId,
                modifier = Modifier.width(barcodeSize),
            )
            // The resource label is followed by one space and the id, in the secondary text
            // colour.
            Text(
                text = "${stringResource(R.string.purchase_details_number)} $barcodePurchaseId",
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_SM,
            )
        }
    }
}
