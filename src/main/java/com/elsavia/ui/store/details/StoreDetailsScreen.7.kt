package com.elsavia.ui.store.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.elsavia.core.ui.compose.PagerIndicator
import com.elsavia.data.models.rest.store.socle.StoreDestock
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.ranges.coerceAtMost

// Store offers section: a column with an optional title and description, and a row of
// offers with a page indicator.
@Composable
private fun StoreOffers(
  content: List<StoreDestock>,
  title: String?,
  description: String?,
  onProductClick: (String) -> Unit,
  onInfosClick: () -> Unit,
) {
  Column(modifier = Modifier.fillMaxWidth()) {
    if (title != null) {
      Text(
        text = title,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_LG,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        modifier =
          Modifier.clickable { onInfosClick.invoke() }.padding(horizontal = Spacing.XL),
        maxLines = 2,
      )
    }
    Spacer(modifier = Modifier.size(Spacing.XL))
    if (description != null) {
      Text(
        text = description,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.SMALL_3,
        modifier =
          Modifier.clickable { onInfosClick.invoke() }.padding(horizontal = Spacing.XL),
      )
    }
    Spacer(modifier = Modifier.size(Spacing.XL))
    val listState = rememberLazyListState()
    // Index of the page shown: the last one once the row can't scroll further, otherwise the
    // first visible item, or the next one when it is scrolled more than halfway out.
    val pageState by remember {
      // derivedStateOf makes scrolling trigger recomposition only when the computed index changes,
      // not on every scrolled pixel.
      derivedStateOf {
        val firstItem = listState.layoutInfo.visibleItemsInfo.firstOrNull()
        // The last items may never become the first visible one, so without this branch the
        // indicator could never reach the last page. With an empty list this yields -1, which the
        // size check below keeps from the indicator.
        if (!listState.canScrollForward) {
          content.lastIndex
        } else if (firstItem != null) {
          // With an item 300 wide, an offset of -100 keeps that item (100 < 150), while -200 moves
          // to the next one.
          val sizeShift =
            if (abs(firstItem.offset) < (firstItem.size / 2)) firstItem.index else firstItem.index + 1
          // Keeps index + 1 within the list when the first visible item is the last one.
          sizeShift.coerceAtMost(content.size - 1)
        } else {
          // No item has been laid out yet, before the first layout pass.
          0
        }
      }
    }

    LazyRow(
      state = listState,
      contentPadding = PaddingValues(horizontal = Spacing.XL),
      horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
    ) {
      items(content.size) { item ->
        val element = content[item]
        StoreOfferItem(destock = element, onProductClick = { onProductClick(it) })
      }
    }

    if (content.size > 1) {
      Spacer(modifier = Modifier.size(Spacing.LG))
      // scrollToItem suspends, so clicks need a scope tied to this composition.
      val scope = rememberCoroutineScope()
      val currentIndex = pageState

      PagerIndicator(
        currentPage = currentIndex,
        itemCount = content.size,
        space = Spacing.MD,
        itemWidth = Spacing.MD,
        maxVisibleIndicators = 4,
        activeColor = MaterialTheme.dsColorsV2.orange.orange800,
        defaultColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
        modifier = Modifier.align(Alignment.CenterHorizontally),
        onClick = { index -> scope.launch { listState.scrollToItem(index) } },
      )
    }
    Spacer(modifier = Modifier.size(Spacing.XL_4))
  }
}
