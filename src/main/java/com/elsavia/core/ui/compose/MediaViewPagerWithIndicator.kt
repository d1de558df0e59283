package com.elsavia.core.ui.compose

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.elsavia.data.models.media.MediaItem

import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.coroutines.launch

/**
 * Horizontal pager over product medias (images and videos) with its page indicator. Paging by
 * swipe is off while [isZoomed], so a zoomed image can be panned.
 * @param initPage Page shown first.
 * @param pageContent @Composable invoked for each page index.
 */
@Composable
fun MediaViewPagerWithIndicator(
    medias: List<MediaItem>,
    modifier: Modifier = Modifier,
    initPage: Int = 0,
    isZoomed: Boolean = false,
    pagerState: PagerState = rememberPagerState(initialPage = initPage, pageCount = { medias.size }),
    indicatorPadding: Dp = 0.dp,
    selectedIndicatorWidth: Dp = Spacing.XL,
    pageContent: @Composable PagerScope.(Int) -> Unit,
) {
    LaunchedEffect(initPage) {
        if (initPage in medias.indices) pagerState.scrollToPage(initPage)
    }
    // The pager takes the height its caller gives: within a bounded height it leaves room for the
    // indicator below; in an unbounded one (a lazy list item) it takes the height of its pages.
    BoxWithConstraints(modifier = modifier) {
        val boundedHeight = constraints.hasBoundedHeight
        Column {
            HorizontalPager(
                state = pagerState,
                modifier = if (boundedHeight) Modifier.weight(1f, fill = false) else Modifier,
                contentPadding = PaddingValues(0.dp),
                pageSize = PageSize.Fill,
                userScrollEnabled = !isZoomed,
                pageContent = { page -> pageContent(page) },
            )
            // A single media needs no indicator.
            if (medias.size > 1) {
                Spacer(modifier = Modifier.size(size = indicatorPadding))
                val coroutineScope = rememberCoroutineScope()
                PagerIndicator(
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    currentPage = pagerState.currentPage,
                    itemCount = medias.size,
                    currentPageIndicatorHeight = Spacing.MD,
                    currentPageIndicatorWidth = selectedIndicatorWidth,
                    indicatorSize = Spacing.MD,
                    space = Spacing.XS,
                    activeColor = MaterialTheme.dsColorsV2.orange.orange800,
                    inactiveColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                    onClick = { index ->
                        coroutineScope.launch { pagerState.scrollToPage(page = index) }
                    },
                )
            }
        }
    }
}
