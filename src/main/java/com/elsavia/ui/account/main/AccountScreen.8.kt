package com.elsavia.ui.account.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Skeleton placeholder drawn over the account background image.
 */
@Composable
private fun SkeletonLoader() {
    // The image and the column have no wrapping layout here, so the caller's layout stacks them.
    // Crop fills the whole area without distortion, trimming overflow, and a null description
    // keeps this decorative image out of accessibility.
    Image(
        modifier = Modifier
            .fillMaxSize(),
        contentScale = ContentScale.Crop,
        painter = painterResource(R.drawable.customer_account_image),
        contentDescription = null
    )

    // zIndex(1f) draws this column above the image sibling. Bottom arrangement places the
    // placeholder card at the lower edge over the image.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .zIndex(1f),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Bottom
    ) {
        // The tertiary background sits behind the placeholder bars, separating them from the
        // image.
        Column(
            modifier = Modifier
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                .padding(horizontal = Spacing.XL, vertical = Spacing.XL_3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SkeletonRectangle(height = SkeletonHeight.MEDIUM)
            Spacer(modifier = Modifier.size(Spacing.LG))
            SkeletonRectangle(height = SkeletonHeight.MEDIUM)
            Spacer(modifier = Modifier.size(Spacing.LG))
            SkeletonRectangle(height = SkeletonHeight.SMALL)
        }
    }
}
