// Stand-in for ExoPlayer's ExtractorMediaSource (removed after 2.11; only 2.14.2 and 2.19.1 are
// served): its factory hands on to the served ProgressiveMediaSource, the one that replaced it.
package com.google.android.exoplayer2.source

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.DataSource

object ExtractorMediaSource {
    class Factory(dataSourceFactory: DataSource.Factory) {
        private val factory = ProgressiveMediaSource.Factory(dataSourceFactory)

        fun createMediaSource(uri: Uri): MediaSource = factory.createMediaSource(MediaItem.fromUri(uri))
    }
}
