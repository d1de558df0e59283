/*
 * Forwards a gallery click, with the item's position and the media item, to the activity
 * unchanged.
 */
package com.elsavia.catalog.ui.product

import com.elsavia.catalog.ui.gallery.MediaItem

internal class MediaClickHandler(private val activity: ProductDetailsActivity) : (Int, MediaItem) -> Unit {
    override fun invoke(position: Int, mediaItem: MediaItem) {
        activity.onClickOnMedia(position, mediaItem)
    }
}
