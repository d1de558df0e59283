package com.elsavia.ui.store.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import fr.elsavia.designsystem.size.Spacing

// Placeholder layout shown while the store details are loading.
@Composable
private fun SkeletonLoader() {
    // Padding comes before verticalScroll, so the XL inset stays fixed around the scrolling area
    // and the placeholders scroll inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.XL)
            .verticalScroll(rememberScrollState())
    ) {
        SkeletonWording(SkeletonWidth.LARGE)
        // size sets both width and height, but in a Column only the height adds vertical space
        // between items.
        Spacer(Modifier.size(Spacing.SM))
        SkeletonWording(SkeletonWidth.SMALL)
        Spacer(Modifier.size(Spacing.SM))
        SkeletonWording(SkeletonWidth.SMALL)
        // The XL gap sets the three text lines apart from the blocks below.
        Spacer(Modifier.size(Spacing.XL))
        SkeletonRectangle(SkeletonHeight.LARGE)
        Spacer(Modifier.size(Spacing.MD))
        SkeletonWording(SkeletonWidth.LARGE)
        Spacer(Modifier.size(Spacing.MD))
        SkeletonRectangle(SkeletonHeight.LARGE)
        Spacer(Modifier.size(Spacing.MD))
    }
}
