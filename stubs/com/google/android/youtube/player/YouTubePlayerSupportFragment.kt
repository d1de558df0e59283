// Stand-in for the YouTube Android Player API's player fragment (see YouTubePlayer.kt): its
// player needs the YouTube app, which is not on this device.
package com.google.android.youtube.player

import androidx.fragment.app.Fragment

class YouTubePlayerSupportFragment : Fragment(), YouTubePlayer.Provider {
    override fun initialize(developerKey: String, listener: YouTubePlayer.OnInitializedListener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING)
    }
}
