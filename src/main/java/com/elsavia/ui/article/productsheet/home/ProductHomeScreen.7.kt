package com.elsavia.ui.article.productsheet.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Skeleton placeholder screen for the product sheet home.
// It draws the loading layout as nested columns and rows of skeleton blocks.
@Composable
private fun SkeletonLoader() {
    // The dark background shows through every XXS spacer below, so those gaps read as seams
    // between the light cards. Because of verticalScroll, children get unbounded height, so
    // fillMaxHeight or weight inside would not constrain them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the bottom corners are rounded so this card sits flush against the top edge. The
        // card has no width modifier; it still spans the full width because its rows use
        // fillMaxWidth.
        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(
                        bottomEnd = Radius.XL_4,
                        bottomStart = Radius.XL_4,
                    ),
                )
                .padding(Spacing.LG),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pushes the two blocks to opposite edges of the card.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                SkeletonWording(width = SkeletonWidth.SMALL)
                SkeletonWording(width = SkeletonWidth.MEDIUM)
            }

            // XS spacers keep the header lines tight, while MD spacers further down separate the
            // larger blocks.
            Spacer(modifier = Modifier.size(Spacing.XS))

            SkeletonWording(width = SkeletonWidth.SMALL)

            Spacer(modifier = Modifier.size(Spacing.XS))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                SkeletonWording(width = SkeletonWidth.SMALL)
                SkeletonWording(width = SkeletonWidth.SMALL)
            }

            Spacer(modifier = Modifier.size(Spacing.MD))

            SkeletonRectangle(height = SkeletonHeight.MEDIUM)
            // The LG gap here is wider than the MD gaps used around the other rectangles.
            Spacer(modifier = Modifier.size(Spacing.LG))
            SkeletonRectangle(height = SkeletonHeight.VERY_LARGE)

            Spacer(modifier = Modifier.size(Spacing.MD))

            SkeletonRectangle(height = SkeletonHeight.SMALL)

            Spacer(modifier = Modifier.size(Spacing.MD))

            SkeletonWording(width = SkeletonWidth.SMALL)
            // Each spacer comes before its row, so the three rows get three MD gaps and the card
            // ends with no trailing gap after the last row.
            repeat(3) {
                Spacer(modifier = Modifier.size(Spacing.MD))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    SkeletonWording(width = SkeletonWidth.MEDIUM)
                    SkeletonWording(width = SkeletonWidth.MEDIUM)
                }
            }
        }

        Spacer(modifier = Modifier.size(Spacing.XXS))
        // The spacer after each purple card also separates the second card from the white card
        // that follows, so there are three XXS seams in total, counting the one above.
        repeat(2) {
            Column(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.dsColorsV2.purple.purple100,
                        shape = RoundedCornerShape(Radius.XL_4),
                    )
                    .padding(Spacing.LG),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SkeletonWording(width = SkeletonWidth.MEDIUM)
                Spacer(modifier = Modifier.size(Spacing.MD))
                SkeletonRectangle(height = SkeletonHeight.SMALL)
                Spacer(modifier = Modifier.size(Spacing.XXS))
                SkeletonRectangle(height = SkeletonHeight.SMALL)
            }
            Spacer(modifier = Modifier.size(Spacing.XXS))
        }

        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_4),
                )
                .padding(Spacing.LG),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each pass ends with an XS spacer. Together with the MD spacer after the loop, this
            // puts an XS plus MD gap before the closing row.
            repeat(2) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    SkeletonWording(width = SkeletonWidth.MEDIUM)
                    SkeletonWording(width = SkeletonWidth.MEDIUM)
                }

                Spacer(modifier = Modifier.size(Spacing.XS))
                SkeletonRectangle(height = SkeletonHeight.SMALL)
                Spacer(modifier = Modifier.size(Spacing.XS))
                SkeletonRectangle(height = SkeletonHeight.SMALL)
                Spacer(modifier = Modifier.size(Spacing.XS))
            }

            Spacer(modifier = Modifier.size(Spacing.MD))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                SkeletonWording(width = SkeletonWidth.MEDIUM)
                SkeletonWording(width = SkeletonWidth.MEDIUM)
            }
            Spacer(modifier = Modifier.size(Spacing.XS))
            SkeletonRectangle(height = SkeletonHeight.SMALL)
            Spacer(modifier = Modifier.size(Spacing.XS))
        }
    }
}
