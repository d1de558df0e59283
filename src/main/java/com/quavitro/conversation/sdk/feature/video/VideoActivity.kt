/*
 * Shows the video call and drives it through EventBus events. onCreate takes VideoSettings from
 * the intent, posts Load with the two video views, and turns button taps into mic, camera and
 * hang-up actions. It also starts collectors that finish the screen on CallEnded, track who is
 * connected and toggle the remote-mic icon. View changes run through QuaviTroSDK.uiSdkScope, and
 * hangUp posts CallEnded with the call's correlation id before finishing.
 */
package com.quavitro.conversation.sdk.feature.video

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.postEvent
import com.twilio.video.VideoTextureView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The video call on screen: the agent's video, the visitor's own in a thumbnail, and the buttons
 * for the microphone, the camera and hanging up. The call itself runs in VideoService.
 */
internal class VideoActivity : AppCompatActivity() {

    /**
     * Used when the intent carries no settings: both flags on and the front camera.
     */
    private var settings = VideoSettings(true, true, CameraCapturerCompat.Source.FRONT_CAMERA)
    /**
     * Last known participant states. setLayoutState's defaults read them, so a caller can update
     * one state and keep the other.
     */
    private var isVisitorConnected = false
    private var isAgentConnected = false
    /**
     * Collector jobs started in onCreate, cancelled together in onDestroy.
     */
    private val jobs = mutableListOf<Job>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.quavitro_sdk_video_activity)
        intent.getParcelableExtra<VideoSettings>(SETTINGS_KEY)?.let { settings = it }

        postEvent(
            VideoEvent.Load(
                findViewById<VideoTextureView>(R.id.quavitro_sdk_video_primary),
                findViewById<VideoTextureView>(R.id.quavitro_sdk_video_thumbnail),
                settings
            )
        )
        findViewById<ImageButton>(R.id.quavitro_sdk_video_microphone).setOnClickListener {
            // The stored value flips first and the event follows it: with the mic on, a tap stores
            // off and posts DisableMic.
            settings = settings.copy(isMicOn = !settings.isMicOn)
            postEvent(if (settings.isMicOn) VideoEvent.EnableMic() else VideoEvent.DisableMic())
        }
        findViewById<ImageButton>(R.id.quavitro_sdk_video_camera).setOnClickListener {
            settings = settings.copy(isCameraOn = !settings.isCameraOn)
            postEvent(if (settings.isCameraOn) VideoEvent.EnableCamera() else VideoEvent.DisableCamera())
        }
        findViewById<ImageButton>(R.id.quavitro_sdk_video_hang_up).setOnClickListener {
            // Hanging up waits for the visitor to confirm in the dialog.
            QuaviTroSDK.uiSdkScope { HangUpConfirmationDialog(this@VideoActivity).confirmHangUp(this) }
        }

        // The event flows are shared and never complete, so each collector lives until onDestroy
        // cancels it.
        jobs += QuaviTroSDK.eventBusScope { CallEndedFlow(EventBus.events).collect { finish() } }
        jobs += QuaviTroSDK.eventBusScope { VisitorConnectedFlow(EventBus.events).collect(VisitorConnectedHandler(this@VideoActivity)) }
        jobs += QuaviTroSDK.eventBusScope { AgentConnectedFlow(EventBus.events).collect(AgentConnectedHandler(this@VideoActivity)) }
        jobs += QuaviTroSDK.eventBusScope { AgentDisconnectedFlow(EventBus.events).collect(AgentDisconnectedHandler(this@VideoActivity)) }
        // Icon changes hop to the UI scope, because these collectors run in the event-bus scope.
        jobs += QuaviTroSDK.eventBusScope { EnableRemoteMicFlow(EventBus.events).collect { QuaviTroSDK.uiSdkScope(showRemoteMicIcon(true)) } }
        jobs += QuaviTroSDK.eventBusScope { DisableRemoteMicFlow(EventBus.events).collect { QuaviTroSDK.uiSdkScope(showRemoteMicIcon(false)) } }
    }

    override fun onDestroy() {
        super.onDestroy()
        jobs.forEach { it.cancel() }
    }

    /**
     * The call's state: the visitor in the room, the agent in or gone. While the visitor waits
     * for the agent, the screen says that the agent will join.
     */
    fun setLayoutState(
        isVisitorConnected: Boolean = this.isVisitorConnected,
        isAgentConnected: Boolean = this.isAgentConnected,
        isAgentDisconnected: Boolean = false
    ) {
        this.isVisitorConnected = isVisitorConnected
        // Example: with visitor and agent both in, setLayoutState(isAgentDisconnected = true)
        // stores the agent as out and hides the banner. A later setLayoutState(true) shows the
        // banner again, since the visitor is in and the agent is out.
        this.isAgentConnected = isAgentConnected && !isAgentDisconnected
        QuaviTroSDK.uiSdkScope(showOperatorWillJoin(isVisitorConnected && !this.isAgentConnected && !isAgentDisconnected))
    }

    fun showParticipantDisconnectedLayout(show: Boolean) = showView(R.id.quavitro_sdk_video_participant_disconnected, show)

    fun showOperatorWillJoin(show: Boolean) = showView(R.id.quavitro_sdk_video_operator_will_join, show)

    fun showRemoteMicIcon(show: Boolean) = showView(R.id.quavitro_sdk_video_remote_mic, show)

    /**
     * Returns the view change as a block, which callers pass to QuaviTroSDK.uiSdkScope.
     */
    private fun showView(id: Int, show: Boolean): suspend CoroutineScope.() -> Unit = {
        findViewById<View>(id).visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        const val CREDENTIALS_KEY = "VideoActivity.VIDEO_CREDENTIALS_EXTRA"
        const val SETTINGS_KEY = "VideoActivity.VIDEO_SETTINGS_EXTRA"

        /** Ends the visitor's side of the call and closes the screen. */
        fun hangUp(activity: VideoActivity) {
            // Without credentials the correlation id is null, and CallEnded is still posted.
            val correlationId = activity.intent.getParcelableExtra<VideoCredentials>(CREDENTIALS_KEY)?.correlationId
            postEvent(VideoEvent.CallEnded(correlationId))
            activity.finish()
        }
    }
}
