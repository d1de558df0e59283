/*
 * Four height steps for skeleton placeholders, ordered from smallest to largest.
 */
package com.elsavia.core.ui.compose.designsystem

enum class SkeletonHeight {
    SMALL,
    MEDIUM,
    LARGE,
    VERY_LARGE
}
