// Stand-in for ExoPlayer's ExoPlayerFactory (removed after 2.11; only 2.14.2 and 2.19.1 are
// served): hands on to the served SimpleExoPlayer.Builder.
package com.google.android.exoplayer2

import android.content.Context

object ExoPlayerFactory {
    @JvmStatic
    fun newSimpleInstance(context: Context): SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()
}
