/*
 * Enumerates four character-class options, with no behaviour of its own attached here.
 */
package com.elsavia.core.ui.compose.designsystem

enum class AllowedCharacters {
    All,
    Numeric,
    Letters,
    Alphanumeric,
}
