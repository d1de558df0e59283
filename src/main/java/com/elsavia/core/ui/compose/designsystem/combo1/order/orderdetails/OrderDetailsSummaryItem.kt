/*
 * Renders an order's amount summary as a white rounded card: a bold title, one row per priced
 * detail line, a divider, then a bold total row. Values come straight from the given summary, and
 * the composable keeps no state of its own.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.order.orderdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import elsavia.network.models.purchase.BLGAmountSummary

import com.elsavia.core.R
import com.elsavia.data.network.kmm.format

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun OrderDetailsSummaryItem(summary: BLGAmountSummary) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.XL_2))
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.purchase_details_summary_title),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Bold,
        )

        Spacer(modifier = Modifier.size(Spacing.MD))

        Column(verticalArrangement = Arrangement.spacedBy(Spacing.LG)) {
            // Details without an amount are skipped entirely, and the `!!` below relies on this
            // filter having removed them.
            summary.details.filter { it.amount != null }.forEach {
                val label = "${it.label}"
                // A zero amount is shown as "free" instead of a formatted price
                val value = when (it.amount?.value) {
                    // Only an exact 0.0 matches here, so an amount such as 0.001 still goes
                    // through `format()` rather than showing the free text.
                    0.0 -> stringResource(R.string.purchase_details_amount_free)
                    else -> it.amount!!.format()
                }

                // Each kept detail becomes one Lane row, and `spacedBy(Spacing.LG)` adds space
                // only between rows, not above the first or below the last.
                Lane(label, value)
            }
        }

        // The vertical padding puts Spacing.XL of space both above and below the divider,
        // separating the detail rows from the total.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = Spacing.XL),
            thickness = Stroke.SMALL,
            color = MaterialTheme.dsColorsV2.purple.purple200,
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.purchase_details_order_total_price),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.Bold,
            )
            // This weighted spacer takes all the width the two texts leave free, pushing the total
            // amount against the right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = summary.totalAmount.amount?.format() ?: "",
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
