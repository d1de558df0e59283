package com.quavitro.conversation.sdk.feature.video

import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.postEvent
import com.twilio.video.VideoTextureView
import kotlinx.coroutines.Job

/**
 * The video call on screen: the agent's video, the visitor's own in a thumbnail, and the buttons
 * for the microphone, the camera and hanging up. The call itself runs in VideoService.
 */
internal class VideoActivity : AppCompatActivity() {

    private var settings = VideoSettings(true, true, CameraCapturerCompat.Source.FRONT_CAMERA)
    private var callEndedJob: Job? = null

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
            settings = settings.copy(isMicOn = !settings.isMicOn)
            postEvent(if (settings.isMicOn) VideoEvent.EnableMic() else VideoEvent.DisableMic())
        }
        findViewById<ImageButton>(R.id.quavitro_sdk_video_camera).setOnClickListener {
            settings = settings.copy(isCameraOn = !settings.isCameraOn)
            postEvent(if (settings.isCameraOn) VideoEvent.EnableCamera() else VideoEvent.DisableCamera())
        }
        findViewById<ImageButton>(R.id.quavitro_sdk_video_hang_up).setOnClickListener {
            QuaviTroSDK.uiSdkScope { ConfirmHangUpCoroutine(this@VideoActivity).confirmHangUp(this) }
        }

        callEndedJob = QuaviTroSDK.eventBusScope {
            EventBus.events.collect { if (it is VideoEvent.CallEnded || it is VideoEvent.AgentDisconnected) finish() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callEndedJob?.cancel()
    }

    companion object {
        const val CREDENTIALS_KEY = "VideoActivity.VIDEO_CREDENTIALS_EXTRA"
        const val SETTINGS_KEY = "VideoActivity.VIDEO_SETTINGS_EXTRA"

        /** Ends the visitor's side of the call and closes the screen. */
        fun hangUp(activity: VideoActivity) {
            val correlationId = activity.intent.getParcelableExtra<VideoCredentials>(CREDENTIALS_KEY)?.correlationId
            postEvent(VideoEvent.HungUp(correlationId, null))
            postEvent(VideoEvent.CallEnded(null))
            activity.finish()
        }
    }
}
