/*
 * Wraps a MediaItem list for parceling and maps it element by element to MediaItemSimple, keeping
 * order.
 */
package com.elsavia.data.models.media

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaList(val medias: List<MediaItem>) : Parcelable {
    fun toMediaItemSimpleList() = medias.map { it.toMediaItemSimple() }
}
