/*
 * Declares eleven named size values with no properties or behavior attached.
 */
package com.elsavia.core.ui.compose.designsystem

enum class CTASize {
    Large,
    Medium,
    Small,
    ExtraSmall,
    HeaderCard,
    XXSmall,

    XLarge,
    SM,
     MD,
     LG,
     XL
}
