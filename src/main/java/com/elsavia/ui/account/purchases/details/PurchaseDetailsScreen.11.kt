package com.elsavia.ui.account.purchases.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elsavia.core.ui.compose.ShimmerColumn
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Loading placeholder for the purchase list, a scrollable column of shimmer rows.
@Composable
private fun ShimmerPurchaseList() {
    // Modifier order matters: background comes before padding so the tertiary color also fills the
    // top inset, and verticalScroll comes after padding so that inset stays put instead of
    // scrolling away with the rows.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.dsColorsV2.backgroundTertiary)
            .padding(top = Spacing.XL)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
    ) {
        ShimmerColumn(itemCount = 3, size = 275.dp)
    }
}
