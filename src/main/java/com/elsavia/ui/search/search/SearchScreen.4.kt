package com.elsavia.ui.search.search

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import elsavia.network.models.search.BLGSuggestBrandItem
import elsavia.network.models.search.BLGSuggestBrandSection
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Draws a titled section of brand chips; each chip reports its tap through [onclick].
 */
@Composable
fun BrandSection(
  section: BLGSuggestBrandSection,
  isPopular: Boolean,
  onclick: (BLGSuggestBrandItem) -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.XL),
    verticalArrangement = Arrangement.spacedBy(Spacing.XL),
  ) {
    // isPopular only switches the heading text; the chips render the same either way.
    Text(
      text =
        stringResource(
          if (isPopular) {
            R.string.search_popular_bands
          } else {
            R.string.search_brands
          }
        ),
      fontSize = FontSize.TEXT_SM,
      fontWeight = FontWeight.Bold,
    )
    // Chips wrap onto new lines when a row is full, with equal spacing between rows and columns.
    FlowRow(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(Spacing.LG),
      verticalArrangement = Arrangement.spacedBy(Spacing.LG),
    ) {
      // An empty brand list still shows the heading with no chips. Each chip passes its own item
      // to onclick.
      section.brands.forEach {
        // Modifier order matters here: the border is drawn before clipping, clip comes before
        // clickable so the ripple stays inside the pill shape, and padding comes last so the whole
        // padded chip is tappable.
        Text(
          modifier =
            Modifier.border(
                Stroke.SMALL,
                MaterialTheme.dsColorsV2.purple.purple600,
                RoundedCornerShape(Radius.FULL),
              )
              .clip(RoundedCornerShape(Radius.FULL))
              .clickable { onclick(it) }
              .padding(
                horizontal = Spacing.XL_3,
                vertical = Spacing.MD,
              ),
          text = it.brand,
          fontSize = FontSize.TEXT_XS,
        )
      }
    }
  }
}
