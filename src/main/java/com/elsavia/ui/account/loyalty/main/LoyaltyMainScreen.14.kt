package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import fr.elsavia.designsystem.size.Spacing

// Placeholder shown while the loyalty data is loading.
@Composable
private fun SkeletonLoader() {
    // Padding comes before verticalScroll, so it stays fixed around the scrolling area instead of
    // scrolling with the blocks. The scroll keeps the placeholder reachable when it is taller than
    // the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.XL)
            .verticalScroll(rememberScrollState())
    ) {
        SkeletonRectangle(height = SkeletonHeight.LARGE)
        Spacer(Modifier.height(Spacing.XL))
        SkeletonRectangle(height = SkeletonHeight.MEDIUM)
        Spacer(Modifier.height(Spacing.XL))
        SkeletonRectangle(height = SkeletonHeight.LARGE)
        // The wider XL_5 gap sets the last block apart from the three above.
        Spacer(Modifier.height(Spacing.XL_5))
        SkeletonRectangle(height = SkeletonHeight.MEDIUM)
    }
}
