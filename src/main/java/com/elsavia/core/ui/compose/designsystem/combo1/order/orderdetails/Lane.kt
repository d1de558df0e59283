/*
 * Draws one label-value row for order details: the label on the left and the semibold value on the
 * right, both in the secondary text color at the small text size.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.order.orderdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun Lane(
    label: String,
    value: String
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            label,
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_SM
        )
        // This weighted Spacer takes all the width the two texts leave over, which pushes the
        // value to the row's end edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_SM
        )
    }
}

@Preview
@Composable
fun LanePreview() {
    // Renders the row in the preview only, with sample label and value strings.
    Lane("N° de commande", "F905AA79231")
}
