/*
 * Names the kinds of text input a design-system field can take.
 */
package com.elsavia.core.ui.compose.designsystem

enum class InputType {
    Text,
    LongText,
    Password
}
