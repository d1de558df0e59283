/*
 * Builds loading placeholders by passing sized modifiers to ShimmerView, mostly with the XL_2
 * corner radius. Callers choose a size from the SkeletonHeight, SkeletonWidth or SkeletonSize
 * enums, and exhaustive when expressions map each entry to fixed dp values. Adding an enum entry
 * therefore requires a new branch here. SkeletonCard stacks these pieces into one white, padded
 * card.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.ShimmerView

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Always spans the parent's full width; only the height varies, for example MEDIUM gives a 100 dp
 * bar.
 */
@Composable
fun SkeletonRectangle(
    height: SkeletonHeight
): Unit = ShimmerView(
    modifier = Modifier
        .fillMaxWidth()
        .height(
            when (height) {
                SkeletonHeight.SMALL -> 48.dp
                SkeletonHeight.MEDIUM -> 100.dp
                SkeletonHeight.LARGE -> 190.dp
                SkeletonHeight.VERY_LARGE -> 330.dp
            }
        ),
    radius = Radius.XL_2
)

@Composable
fun SkeletonWording(
    width: SkeletonWidth
) = ShimmerView(
    modifier = Modifier.then(
        when (width) {
            SkeletonWidth.SMALL -> Modifier.width(74.dp)
            SkeletonWidth.MEDIUM -> Modifier.width(151.dp)
            // LARGE sets no width here, and the next then() adds fillMaxWidth. So only LARGE
            // stretches, while SMALL and MEDIUM keep 74 and 151 dp, all 20 dp tall.
            SkeletonWidth.LARGE -> Modifier
        }
    ).then(
        if (width == SkeletonWidth.LARGE) Modifier.fillMaxWidth() else Modifier
    ).height(20.dp),
    radius = Radius.XL_2
)

/**
 * Column content sits inside the LG padding, drawn over the rounded white background.
 */
@Composable
fun SkeletonCard() = Column(
    modifier = Modifier
        .background(
            MaterialTheme.dsColorsV2.white,
            shape = RoundedCornerShape(Radius.MD)
        )
        .padding(Spacing.LG)
) {
    SkeletonWording(width = SkeletonWidth.SMALL)
    Spacer(Modifier.size(Spacing.XXS))
    SkeletonWording(width = SkeletonWidth.SMALL)
    Spacer(Modifier.size(Spacing.MD))
    // The 151 dp square matches the width of the MEDIUM wording lines below.
    ShimmerView(Modifier.size(151.dp), radius = Radius.XL_2)
    Spacer(Modifier.size(Spacing.LG))

    // Each of the three lines is followed by an MD spacer, so the card ends with trailing space
    // before its padding.
    repeat(3) {
        SkeletonWording(width = SkeletonWidth.MEDIUM)
        Spacer(Modifier.size(Spacing.MD))
    }
}

@Composable
fun SkeletonChip() = ShimmerView(Modifier.height(36.dp).width(107.dp), radius = Spacing.XL_7)

/**
 * MEDIUM gives the same 48 dp as a SMALL SkeletonRectangle height.
 */
@Composable
fun SkeletonSquare(
    skeletonSize: SkeletonSize,
) = ShimmerView(
    modifier = Modifier.size(
        when (skeletonSize) {
            SkeletonSize.SMALL -> 16.dp
            SkeletonSize.MEDIUM -> 48.dp
            SkeletonSize.LARGE -> 86.dp
        }
    ),
    radius = Radius.XL_2
)
