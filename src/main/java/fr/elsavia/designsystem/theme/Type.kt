package fr.elsavia.designsystem.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.unit.TextUnit

/**
 * Material type scale of the theme; the design-system texts set their own styles. Body text, the style a Text
 * takes when it sets none, keeps the line height of its font size, so that a Text given only a larger fontSize
 * (the onboarding's and the screens' titles) does not draw its wrapped lines over each other.
 */
val Typography = Typography().let { it.copy(bodyLarge = it.bodyLarge.copy(lineHeight = TextUnit.Unspecified)) }
