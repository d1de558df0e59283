/*
 * Lays out one support-case line: the case label in bold titleMedium on the left and a status
 * indicator on the right, across the full width. All text and colors come from the caller, and
 * nothing is stored.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object DurablifeItemSupportCaseDefaults {
    @Composable
    fun Default(
        savNumberLabel: String,
        labelColor: Color,
        status: String,
        statusColor: Color,
        modifier: Modifier = Modifier,
    ) {
        // SpaceBetween pushes the label and the status to opposite edges, and CenterVertically
        // aligns them when their heights differ.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = savNumberLabel,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.W700,
                color = labelColor,
            )
            // The status gets a fresh Modifier, so the caller's modifier applies only to the Row.
            DurablifeStatus(
                modifier = Modifier,
                statusLabel = status,
                statusColor = statusColor,
            )
        }
    }
}
