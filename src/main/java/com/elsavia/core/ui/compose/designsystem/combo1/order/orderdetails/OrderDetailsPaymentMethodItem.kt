/*
 * Renders a white rounded card that lists a purchase's payment methods under a bold localized
 * title. Each entry in the list becomes one Lane call, given the method's label and its amount
 * passed through format(), with rows stacked in list order.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.order.orderdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

import elsavia.network.models.purchase.BLGPurchasePaymentMethod

import com.elsavia.core.R
import com.elsavia.data.network.kmm.format

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Takes the whole list rather than a single method, so every payment method on the purchase
 * appears in this one card.
 */
@Composable
fun OrderDetailsPaymentMethodItem(paymentMethod: List<BLGPurchasePaymentMethod>) {
    // Background comes before padding, so the rounded white shape fills the full card and only the
    // content is inset by Spacing.XL.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.dsColorsV2.white,
                RoundedCornerShape(Radius.XL),
            )
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.purchase_details_payment_title),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Bold,
        )
        // Fixed gap between the title and the first row, separate from the spacing between rows.
        Spacer(modifier = Modifier.size(Spacing.MD))

        // spacedBy adds Spacing.LG only between rows, so a single method gets no extra gap.
        Column(verticalArrangement = Arrangement.spacedBy(Spacing.LG)) {
            // An empty list draws no rows, leaving only the title and spacer.
            paymentMethod.forEach { method ->
                Lane(
                    method.methodLabel,
                    method.amount.format(),
                )
            }
        }
    }
}
