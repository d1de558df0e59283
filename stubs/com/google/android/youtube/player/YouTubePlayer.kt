// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi, never on a registry): a
// plain player stand-in. The API plays through the YouTube app, which is not on this device, so a
// player never initialises: its listener is told the service is missing.
package com.google.android.youtube.player

interface YouTubePlayer {
    fun cueVideo(videoId: String)
    fun setPlayerStyle(style: PlayerStyle)

    enum class PlayerStyle { DEFAULT, MINIMAL, CHROMELESS }

    interface Provider {
        fun initialize(developerKey: String, listener: OnInitializedListener)
    }

    interface OnInitializedListener {
        fun onInitializationSuccess(provider: Provider?, player: YouTubePlayer?, wasRestored: Boolean)
        fun onInitializationFailure(provider: Provider?, errorReason: YouTubeInitializationResult?)
    }
}
