package com.elsavia.ui.account.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Loading placeholder of the account screen for a logged-in user: a header skeleton row,
// then a tinted block of wording/rectangle skeletons separated by spacers, in a scrollable column.
@Composable
private fun SkeletonLoaderLogged() {
    // fillMaxSize comes before verticalScroll so the viewport takes the parent's bounds while the
    // content inside scrolls; in the reverse order the height would be unbounded.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        Row(modifier = Modifier.padding(Spacing.LG)) {
            SkeletonRectangle(SkeletonHeight.MEDIUM)
        }
        Column(
            modifier = Modifier
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                .padding(Spacing.LG),
        ) {
            SkeletonWording(SkeletonWidth.SMALL)
            // MD separates a wording from its rectangle, and LG separates one group from the next.
            Spacer(Modifier.size(Spacing.MD))
            SkeletonRectangle(SkeletonHeight.LARGE)
            Spacer(Modifier.size(Spacing.LG))
            SkeletonWording(SkeletonWidth.SMALL)
            Spacer(Modifier.size(Spacing.MD))
            SkeletonRectangle(SkeletonHeight.LARGE)
            Spacer(Modifier.size(Spacing.LG))
            SkeletonWording(SkeletonWidth.SMALL)
            Spacer(Modifier.size(Spacing.MD))
            SkeletonRectangle(SkeletonHeight.LARGE)
        }
    }
}
