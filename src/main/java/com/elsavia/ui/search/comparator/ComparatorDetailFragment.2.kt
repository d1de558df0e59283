package com.elsavia.ui.search.comparator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.elsavia.core.ui.compose.designsystem.SkeletonCard
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle

import fr.elsavia.designsystem.size.Spacing

@Composable
private fun SkeletonLoader() {
    // Scrolls because the three cards plus ten rectangles, each followed by an XS gap, can be
    // taller than the screen.
    Column(
        modifier = Modifier.fillMaxWidth().padding(Spacing.XL).verticalScroll(rememberScrollState())
    ) {
        // Three cards with XS spacers between them, spread evenly and aligned to the top.
        Row(horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
            SkeletonCard()
            Spacer(Modifier.size(Spacing.XS))
            SkeletonCard()
            Spacer(Modifier.size(Spacing.XS))
            SkeletonCard()
        }
        Spacer(Modifier.size(Spacing.XS))
        // The spacer sits inside the loop, so the last rectangle also gets a trailing gap.
        repeat(10) {
            SkeletonRectangle(SkeletonHeight.SMALL)
            Spacer(Modifier.size(Spacing.XS))
        }
    }
}
