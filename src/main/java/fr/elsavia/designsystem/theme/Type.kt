package fr.elsavia.designsystem.theme

import androidx.compose.material3.Typography

/**
 * Material type scale of the theme; the design-system texts set their own styles.
 */
val Typography = Typography()
