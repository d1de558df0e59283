/*
 * Enumerates four background styles as plain constants with no attached data.
 */
package com.elsavia.core.ui.compose.designsystem

enum class BackgroundType {
    Border,
    Hidden,
    Underline,
    RoundedBorder,
}
