/*
 * Flat URL-plus-flag form of a MediaItem that is also kotlinx-serializable; toMediaItem picks the
 * subclass from isVideo.
 */
package com.elsavia.data.models.media

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MediaItemSimple(val url: String, val isVideo: Boolean) : Parcelable {
    fun toMediaItem() = if (isVideo) MediaItem.VideoItem(url) else MediaItem.ImageItem(url)
}
