/*
 * Models a gallery entry as an image or video URL, parcelable so lists travel inside Intents.
 */
package com.elsavia.catalog.ui.gallery

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class MediaItem(open val url: String) : Parcelable {
    @Parcelize
    data class Image(override val url: String) : MediaItem(url)

    @Parcelize
    data class Video(override val url: String) : MediaItem(url)
}
