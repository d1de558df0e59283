/*
 * Holds one shared composable lambda that shows a word in bold white text.
 */
package com.elsavia.core.ui.compose.search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2

internal object ComposableSingletonsSearchItemKt {
  /**
   * The AnimatedContentScope receiver and word parameter match the content lambda of
   * AnimatedContent, which calls it with each target word. The text is clipped to one line and
   * ends with an ellipsis.
   */
  val animatedWordText: @Composable AnimatedContentScope.(word: String) -> Unit =
      { word ->
        Text(
            text = word,
            color = MaterialTheme.dsColorsV2.white,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Bold,
            lineHeight = FontSize.TEXT_XL,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1)
      }
}
