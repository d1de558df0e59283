/*
 * Selects the side length that SkeletonSquare gives its shimmer square.
 */
package com.elsavia.core.ui.compose.designsystem

enum class SkeletonSize {
    SMALL,
    MEDIUM,
    LARGE
}
