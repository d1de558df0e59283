package com.elsavia.ui.account.wishlist.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elsavia.core.ui.compose.designsystem.SkeletonCard
import com.elsavia.core.ui.compose.designsystem.SkeletonChip
import fr.elsavia.designsystem.size.Spacing

@Composable
private fun SkeletonLoader() {
    // Vertical scrolling lets the placeholder grid run past the screen height instead of being
    // clipped.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth(),
        ) {
            SkeletonChip()
            // Inside a Row, this square spacer acts as the horizontal gap between chips.
            Spacer(modifier = Modifier.size(Spacing.XXS))
            SkeletonChip()
        }
        Spacer(modifier = Modifier.size(Spacing.XS))
        // The gap above this row is the Spacing.XS spacer plus this Spacing.XL_2 top padding.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .padding(top = Spacing.XL_2)
                .fillMaxWidth(),
        ) {
            SkeletonChip()
            Spacer(modifier = Modifier.size(Spacing.XXS))
            SkeletonChip()
            Spacer(modifier = Modifier.size(Spacing.XXS))
            SkeletonChip()
        }
        Spacer(modifier = Modifier.size(Spacing.XL_5))
        // The range is inclusive, so this draws five rows of two cards, ten placeholders in all.
        // The loop index is never used.
        for (i in 0..4) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceEvenly,
                modifier = Modifier.fillMaxWidth(),
            ) {
                SkeletonCard()
                SkeletonCard()
            }
            Spacer(modifier = Modifier.size(Spacing.XS))
        }
    }
}
