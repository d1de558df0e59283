/*
 * Holds the follow-up loading pane's composable lambdas as single shared values. Two placeholders,
 * run with a DurablifeCardDefaults receiver, draw fixed-size shimmer skeletons for cards. The
 * loading pane calls FollowUpLoadingPane, and the preview wraps that same lambda in a Surface.
 */
package com.elsavia.feature.durablife.panes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.feature.durablife.ui.DurablifeCardDefaults
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.theme.dsColorsV2

// Shared composable content for the follow-up loading pane.
object ComposableSingletonsFollowUpLoadingPaneKt {

  // Card placeholder: a header row of two shimmers, a divider and a large shimmer block.
  internal val headerPlaceholder: @Composable DurablifeCardDefaults.() -> Unit = {
    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment =
        Alignment.CenterVertically) {
      // SpaceBetween pushes this 152 by 24 dp shimmer to the row's start and the next one to its
      // end, both centred vertically.
      ShimmerView(radius = Radius.XS, modifier = Modifier.size(152.dp, 24.dp))
      // At 96 dp, this shimmer stays narrower than the first.
      ShimmerView(radius = Radius.XS, modifier = Modifier.size(96.dp, 24.dp))
    }
    HorizontalDivider(color = MaterialTheme.dsColorsV2.borderPrimary)
    ShimmerView(radius = Radius.XL_2,
        modifier = Modifier.fillMaxWidth().height(104.dp))
  }

  // Card placeholder: a title shimmer followed by three shimmer blocks.
  internal val blocksPlaceholder: @Composable DurablifeCardDefaults.() -> Unit = {
    ShimmerView(radius = Radius.XS, modifier = Modifier.size(152.dp, 24.dp))
    for (i in 1..3) {
      // The loop index is unused, so each of the three passes draws an identical 104 dp block, 312
      // dp of block height in all.
      ShimmerView(radius = Radius.XL_2,
          modifier = Modifier.fillMaxWidth().height(104.dp))
    }
  }

  /**
   * FollowUpLoadingPane is called with no arguments.
   */
  internal val loadingPane: @Composable () -> Unit = {
    FollowUpLoadingPane()
  }

  /**
   * Passing loadingPane as content means the preview always shows the same pane, on Surface's
   * default colour since none is given.
   */
  internal val loadingPanePreview: @Composable () -> Unit = {
    Surface(content = loadingPane)
  }
}
