/*
 * Shows a placeholder layout while device detail content loads: a scrollable column of two
 * full-width cards, each holding a taller shimmering bar above a thinner one. It takes no data or
 * state, so callers only decide when to show it; a passed modifier comes before the pane's own
 * padding and scroll.
 */
package com.elsavia.feature.durablife.panes

import com.valentinilk.shimmer.shimmer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.feature.durablife.ui.DurablifeCard

import fr.elsavia.designsystem.size.Spacing

@Composable
fun DeviceDetailLoadingPane(modifier: Modifier = Modifier){
    // Horizontal padding is placed before verticalScroll, so it stays outside the scrolling area.
    // The top and bottom padding come after it, so they scroll away with the content instead of
    // staying fixed at the edges.
    Column(
        modifier = modifier
            .padding(horizontal = Spacing.XL)
            .verticalScroll(rememberScrollState())
            .absolutePadding(top = Spacing.XL, bottom = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        DurablifeCard(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column {
                // Each bar carries its own shimmer modifier, so the animation covers only the bar
                // shapes and not the card around them.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(Spacing.XL)
                        .shimmer()
                )
                // Padding comes before height, so this bar takes Spacing.XS plus Spacing.XS in
                // total.
                Box(
                    modifier = Modifier
                        .padding(top = Spacing.XS)
                        .fillMaxWidth()
                        .height(Spacing.XS)
                        .shimmer()
                )
            }
        }
        // This card repeats the first one exactly, so changing a placeholder shape means editing
        // both blocks.
        DurablifeCard(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(Spacing.XL)
                        .shimmer()
                )
                Box(
                    modifier = Modifier
                        .padding(top = Spacing.XS)
                        .fillMaxWidth()
                        .height(Spacing.XS)
                        .shimmer()
                )
            }
        }

    }
}

@Preview
@Composable
private fun DeviceDetailLoadingPanePreview(){
    // The pane is wrapped in ElsaviaDSTheme so the preview renders with the design-system theme
    // applied.
    ElsaviaDSTheme{
        DeviceDetailLoadingPane()
    }
}
