/*
 * Holds fixed composable lambdas for the review publishing screen in one object, so each is built
 * once and then reused. The two spacer items take a LazyItemScope receiver, so they can be passed
 * directly as lazy list item content. The error banner takes an AnimatedVisibilityScope receiver,
 * so it is written as the content of an AnimatedVisibility. Its Row applies the pale error fill
 * and the border before the padding, so both cover the whole padded box.
 */
package com.elsavia.ui.article.productsheet.review.publish

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

object ComposableSingletonsPublishReviewScreen {
  /**
   * Sized XL in both width and height, so in a vertical list it adds an XL gap.
   */
  internal val topSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(Spacing.XL))
  }

  // Error banner shown when sending the review failed
  internal val sendingErrorBanner: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(Modifier.fillMaxWidth()
      .background(
        MaterialTheme.dsColorsV2.error.error050,
        RoundedCornerShape(Radius.MD)
      )
      .border(
        Stroke.SMALL,
        MaterialTheme.dsColorsV2.error.error500,
        RoundedCornerShape(Radius.MD)
      )
      .padding(Spacing.XL), horizontalArrangement = Arrangement.spacedBy(Spacing.LG),
        verticalAlignment = Alignment.CenterVertically)
    {
      // Fixed at 24.dp and tinted error500, the same colour as the border.
      Icon(
        painter = painterResource(R.drawable.alert_stop),
        contentDescription = "",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.dsColorsV2.error.error500
      )
      // Stacks the title above the body text, beside the icon.
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      )
      {
        // Title and body both use FontSize.TEXT_SM, so only the SemiBold weight sets the title
        // apart.
        Text(
          text = stringResource(R.string.review_error_sending_title),
          fontSize = FontSize.TEXT_SM,
          fontWeight = FontWeight.SemiBold,
        )
        Text(
          text = stringResource(R.string.review_error_sending_text),
          fontSize = FontSize.TEXT_SM,
        )
      }
    }
  }

  /**
   * The same XL spacer as the top item, giving the list matching space at both ends.
   */
  internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(Spacing.XL))
  }
}
