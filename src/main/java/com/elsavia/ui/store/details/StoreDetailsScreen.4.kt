package com.elsavia.ui.store.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.PromisePicto
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Delivery availability section: store withdrawal and drive rows, each
// with a picto and an availability label.
@Composable
private fun StoreDeliveryAvailability(
    storeWithdrawal: Boolean,
    drive: Boolean,
) {
    // With both flags false the column has no children and takes no height.
    Column(
        modifier = Modifier.padding(horizontal = Spacing.XL),
    ) {
        if (storeWithdrawal) {
            Row {
                // A row is only built when its flag is true, so the picto is always marked
                // available; an unavailable mode gets no row rather than an unavailable picto.
                PromisePicto(modifier = Modifier.padding(start = Spacing.XS, end = Spacing.MD, top = Spacing.XXS), available = true)
                Text(
                    text =
                        buildAnnotatedString {
                            // stringResource can be called here because buildAnnotatedString and
                            // withStyle take their builders inline, so the calls run during
                            // composition.
                            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                append(stringResource(R.string.store_details_delivery_store))
                            }
                            // The space keeps the semibold mode name apart from the regular-weight
                            // availability text.
                            append(" ")
                            append(stringResource(R.string.store_details_delivery_available))
                        },
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM
                )
            }
        }
        // Checked independently of the store flag, so both rows can show, with store withdrawal
        // first.
        if (drive) {
            Row {
                PromisePicto(modifier = Modifier.padding(start = Spacing.XS, end = Spacing.MD, top = Spacing.XXS), available = true)
                Text(
                    text =
                        buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                append(stringResource(R.string.store_details_delivery_drive))
                            }
                            append(" ")
                            append(stringResource(R.string.store_details_delivery_available))
                        },
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM
                )
            }
        }
    }
}
