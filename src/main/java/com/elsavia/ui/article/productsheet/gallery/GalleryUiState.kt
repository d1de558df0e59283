/*
 * Holds the gallery's media list, which may be null, and the selected index.
 */
package com.elsavia.ui.article.productsheet.gallery

import com.elsavia.data.models.media.MediaItem

data class GalleryUiState(
    val medias: List<MediaItem>? = null,
    val index: Int = 0
)
