/*
 * Shows a product's media as a horizontally paged carousel after reordering the list with
 * MediaItem.sortWithVideoInSecond. Each page is a clipped, clickable box with a fixed 340 dp
 * height that holds either an image or a muted video that does not autoplay. A click passes the
 * page index to openGallery, and that index refers to the reordered list, not to the input medias.
 * Images first load with a scale query parameter added, and if that load fails they retry once
 * with the unchanged URL.
 */
package com.elsavia.ui.article.productsheet.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.elsavia.core.ui.compose.MediaViewPagerWithIndicator
import com.elsavia.core.ui.compose.VideoPlayer
import com.elsavia.data.models.media.MediaItem

import fr.elsavia.designsystem.size.Spacing

@Composable
fun ProductGallery(medias: List<MediaItem>, openGallery: (Int) -> Unit) {
    // Every later index, including the one given to openGallery, is a position in sorted.
    val sorted = MediaItem.sortWithVideoInSecond(medias)

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        MediaViewPagerWithIndicator(
            medias = sorted,
            indicatorPadding = Spacing.MD,
        ) { page ->
            val media = sorted[page]
            // No outer spacing on the first and last pages
            val mediaModifier = Modifier
                .padding(horizontal = Spacing.XL, vertical = Spacing.XL_3)
                .padding(
                    start = if (page == 0) 0.dp else Spacing.XS,
                    end = if (page == sorted.size - 1) 0.dp else Spacing.XS,
                )
                .fillMaxWidth()
                .height(340.dp)
                .clip(RoundedCornerShape(Spacing.XS))
                .clickable { openGallery(page) }

            when (media) {
                is MediaItem.ImageItem -> {
                    // For example, ".../a.jpg" becomes ".../a.jpg?scl=1", while a URL that already
                    // has a query string is used as it is.
                    val urlWithQuality = if (!media.url.contains("?")) "${media.url}?scl=1" else media.url
                    // Both states are keyed on media.url, so a page that shows a different image
                    // starts again with the scaled URL and with no fallback used.
                    var currentUrl by remember(media.url) { mutableStateOf(urlWithQuality) }
                    var fallbackApplied by remember(media.url) { mutableStateOf(false) }

                    AsyncImage(
                        model = currentUrl,
                        contentDescription = null,
                        modifier = mediaModifier,
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.Center,
                        onError = {
                            if (!fallbackApplied) {
                                // single fallback: the original URL without the added scale parameter
                                currentUrl = media.url
                                // Because of this flag, a failure on the unchanged URL does not
                                // trigger another reassignment or retry.
                                fallbackApplied = true
                            }
                        }
                    )
                }

                is MediaItem.VideoItem -> {
                    // VideoPlayer gets no modifier, so this Box gives the video the shared size,
                    // padding, clipping and click handling.
                    Box(modifier = mediaModifier, contentAlignment = Alignment.TopStart) {
                        VideoPlayer(
                            url = media.url,
                            thumbnailUrl = null,
                            autoPlay = false,
                            isMuted = true,
                        )
                    }
                }
            }
        }
    }
}
