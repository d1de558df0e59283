/*
 * Selects the line width in SkeletonWording; LARGE fills the available width.
 */
package com.elsavia.core.ui.compose.designsystem

enum class SkeletonWidth {
    SMALL,
    MEDIUM,
    LARGE
}
