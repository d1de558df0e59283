/*
 * Runs one conversation's video call. On construction it creates the visitor's microphone and
 * camera tracks, joins the room named by the conversation id with the video token, and registers
 * itself as the active call. Room and participant callbacks keep the agent's video track and turn
 * connection and mute changes into event bus events. Collectors started in init feed the screen's
 * events back into load, enableMic, camera toggling and switching. The remote track and the two
 * views are shared state: whichever arrives second attaches the track to its view. close cancels
 * the collectors before releasing the room and tracks.
 */
package com.quavitro.conversation.sdk.feature.video

import android.content.Context
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.sendEvent
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.twilio.video.VideoTextureView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The video call of a conversation: joins the conversation's room with the credentials, publishes
 * the visitor's microphone and camera, and shows the agent's video and the visitor's own. It follows
 * the call's events of the event bus (views to show, microphone, camera, hang up).
 */
internal class VideoController(
    private val context: Context,
    val credentials: VideoCredentials
) {
    /**
     * Null when building the capturer throws a NullPointerException; the call then goes on with
     * audio only, because no local video track is made without it.
     */
    var cameraCapturer: CameraCapturerCompat? = try {
        CameraCapturerCompat(context)
    } catch (e: NullPointerException) {
        null
    }
        private set

    /** The view showing the visitor's own camera. */
    var localView: VideoTextureView? = null
        private set

    /**
     * Target view for the agent's video. It stays null until load runs, so a remote track that
     * arrives first is only stored, and load attaches it later.
     */
    private var primaryView: VideoTextureView? = null
    /**
     * Created at construction so the connect options can publish it. It becomes null after close
     * releases it, which makes enableMic a no-op.
     */
    private var localAudioTrack: LocalAudioTrack? = LocalAudioTrack.create(context, true)
    /**
     * Exists only when a camera capturer was built; listOfNotNull in init then leaves a null track
     * out of the published tracks.
     */
    var localVideoTrack: LocalVideoTrack? = cameraCapturer?.let { LocalVideoTrack.create(context, true, it.videoCapturer) }
        private set
    /**
     * The last subscribed agent video track, kept so that load can attach it to a view given
     * later.
     */
    private var remoteVideoTrack: RemoteVideoTrack? = null
    private var room: Room? = null
    /**
     * Coroutines collecting the bus events, held so that close can cancel them.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * Handles one agent participant's track changes. Only video subscription, unsubscription and
     * the enable/disable callbacks act, and each enable/disable is forwarded as a remote mic or
     * camera event.
     */
    private val participantListener = object : RemoteParticipant.Listener {
        override fun onVideoTrackSubscribed(participant: RemoteParticipant, publication: RemoteVideoTrackPublication, track: RemoteVideoTrack) {
            remoteVideoTrack = track
            primaryView?.let { track.addSink(it) }
        }

        // The stored track is cleared only if it is this one, so unsubscribing an older track does
        // not drop a newer one.
        override fun onVideoTrackUnsubscribed(participant: RemoteParticipant, publication: RemoteVideoTrackPublication, track: RemoteVideoTrack) {
            primaryView?.let { track.removeSink(it) }
            if (remoteVideoTrack == track) remoteVideoTrack = null
        }

        override fun onAudioTrackPublished(p: RemoteParticipant, pub: RemoteAudioTrackPublication) = Unit
        override fun onAudioTrackUnpublished(p: RemoteParticipant, pub: RemoteAudioTrackPublication) = Unit
        override fun onAudioTrackSubscribed(p: RemoteParticipant, pub: RemoteAudioTrackPublication, t: RemoteAudioTrack) = Unit
        override fun onAudioTrackSubscriptionFailed(p: RemoteParticipant, pub: RemoteAudioTrackPublication, e: TwilioException) = Unit
        override fun onAudioTrackUnsubscribed(p: RemoteParticipant, pub: RemoteAudioTrackPublication, t: RemoteAudioTrack) = Unit
        override fun onVideoTrackPublished(p: RemoteParticipant, pub: RemoteVideoTrackPublication) = Unit
        override fun onVideoTrackUnpublished(p: RemoteParticipant, pub: RemoteVideoTrackPublication) = Unit
        override fun onVideoTrackSubscriptionFailed(p: RemoteParticipant, pub: RemoteVideoTrackPublication, e: TwilioException) = Unit
        override fun onDataTrackPublished(p: RemoteParticipant, pub: RemoteDataTrackPublication) = Unit
        override fun onDataTrackUnpublished(p: RemoteParticipant, pub: RemoteDataTrackPublication) = Unit
        override fun onDataTrackSubscribed(p: RemoteParticipant, pub: RemoteDataTrackPublication, t: RemoteDataTrack) = Unit
        override fun onDataTrackSubscriptionFailed(p: RemoteParticipant, pub: RemoteDataTrackPublication, e: TwilioException) = Unit
        override fun onDataTrackUnsubscribed(p: RemoteParticipant, pub: RemoteDataTrackPublication, t: RemoteDataTrack) = Unit
        override fun onAudioTrackEnabled(p: RemoteParticipant, pub: RemoteAudioTrackPublication) = sendEvent(VideoEvent.EnableRemoteMic())
        override fun onAudioTrackDisabled(p: RemoteParticipant, pub: RemoteAudioTrackPublication) = sendEvent(VideoEvent.DisableRemoteMic())
        override fun onVideoTrackEnabled(p: RemoteParticipant, pub: RemoteVideoTrackPublication) = sendEvent(VideoEvent.EnableRemoteCamera())
        override fun onVideoTrackDisabled(p: RemoteParticipant, pub: RemoteVideoTrackPublication) = sendEvent(VideoEvent.DisableRemoteCamera())
    }

    /**
     * Must stay declared before init, because initializers run in declaration order and
     * Video.connect needs this listener.
     */
    private val roomListener = object : Room.Listener {
        override fun onConnected(room: Room) {
            log(Logger.Level.INFO, "Video room joined", null)
            sendEvent(VideoEvent.VisitorConnected())
            // Participants already in the room are joined here; later arrivals come through
            // onParticipantConnected.
            room.remoteParticipants.forEach { join(it) }
        }

        override fun onConnectFailure(room: Room, e: TwilioException) {
            log(Logger.Level.ERROR, "Video room connection failed", e)
            // A failed connect is reported as the end of the call, tagged with the credentials'
            // correlation id.
            sendEvent(VideoEvent.CallEnded(credentials.correlationId))
        }

        override fun onReconnecting(room: Room, e: TwilioException) = Unit
        override fun onReconnected(room: Room) = Unit

        override fun onDisconnected(room: Room, e: TwilioException?) {
            log(Logger.Level.INFO, "Video room left", e)
        }

        override fun onParticipantConnected(room: Room, participant: RemoteParticipant) = join(participant)

        override fun onParticipantDisconnected(room: Room, participant: RemoteParticipant) {
            sendEvent(VideoEvent.AgentDisconnected())
        }

        override fun onRecordingStarted(room: Room) = Unit
        override fun onRecordingStopped(room: Room) = Unit
    }

    /**
     * Order matters here: active is set before connecting, so VideoController.active reports this
     * call before the room is up. The tracks already exist from the initializers, so the connect
     * options publish them.
     */
    init {
        active = this
        // The room name is the conversation id, which VideoState compares against to find this
        // call.
        room = Video.connect(
            context,
            ConnectOptions.Builder(credentials.videoAccessToken)
                .roomName(credentials.conversationId)
                .audioTracks(listOfNotNull(localAudioTrack))
                .videoTracks(listOfNotNull(localVideoTrack))
                .build(),
            roomListener
        )
        // Each collector runs in its own job on the SDK's event bus scope and calls back into this
        // controller; close cancels all seven together.
        jobs += QuaviTroSDK.eventBusScope { LoadEventFlow(EventBus.events).collect(LoadEventCollector(this@VideoController)) }
        jobs += QuaviTroSDK.eventBusScope { EnableMicEventFlow(EventBus.events).collect(EnableMicEventCollector(this@VideoController)) }
        jobs += QuaviTroSDK.eventBusScope { DisableMicFlow(EventBus.events).collect(DisableMicHandler(this@VideoController)) }
        jobs += QuaviTroSDK.eventBusScope { EnableCameraEventFlow(EventBus.events).collect(EnableCameraEventCollector(this@VideoController)) }
        jobs += QuaviTroSDK.eventBusScope { DisableCameraEventFlow(EventBus.events).collect(DisableCameraEventCollector(this@VideoController)) }
        jobs += QuaviTroSDK.eventBusScope { SwitchCameraEventFlow(EventBus.events).collect(SwitchCameraEventCollector(this@VideoController)) }
        jobs += QuaviTroSDK.eventBusScope { RemoveLocalTrackListener(this@VideoController).run() }
    }

    /**
     * Runs for each agent participant. It announces the agent, listens for its track changes and
     * takes its first video track if that is already subscribed. A track that is not yet
     * subscribed arrives later through onVideoTrackSubscribed. With two participants, the later
     * one's track replaces the stored one.
     */
    private fun join(participant: RemoteParticipant) {
        sendEvent(VideoEvent.AgentConnected())
        participant.setListener(participantListener)
        participant.remoteVideoTracks.firstOrNull()?.remoteVideoTrack?.let { track ->
            remoteVideoTrack = track
            primaryView?.let { track.addSink(it) }
        }
    }

    /**
     * Sinks must come off the old views before the fields are replaced, or the tracks would keep
     * rendering into views that are no longer shown. Example: a second load with a new pair of
     * views first removes the sinks on the first pair, then adds the new ones.
     */
    fun load(primary: VideoTextureView, thumbnail: VideoTextureView, settings: VideoSettings) {
        primaryView?.let { remoteVideoTrack?.removeSink(it) }
        localView?.let { localVideoTrack?.removeSink(it) }
        primaryView = primary
        localView = thumbnail
        remoteVideoTrack?.addSink(primary)
        localVideoTrack?.addSink(thumbnail)
        enableMic(settings.isMicOn)
        // Camera on or off comes from the lobby settings; with no local video track nothing
        // changes.
        localVideoTrack?.enable(settings.isCameraOn)
        // The visitor's own preview is mirrored only for the front camera. With no capturer the
        // comparison is false, and the preview is not mirrored.
        thumbnail.mirror = cameraCapturer?.source == CameraCapturerCompat.Source.FRONT_CAMERA
    }

    fun enableMic(enabled: Boolean) {
        localAudioTrack?.enable(enabled)
    }

    /** Stops showing and sending the visitor's camera. */
    fun removeLocalVideoTrack() {
        // The view sink is removed and the track unpublished before release, so nothing uses the
        // released track. Setting it to null afterwards makes a second call, such as the one from
        // close, a no-op.
        localVideoTrack?.let { track ->
            localView?.let { track.removeSink(it) }
            room?.localParticipant?.unpublishTrack(track)
            track.release()
        }
        localVideoTrack = null
    }

    /** Leaves the room and releases the microphone and camera. */
    fun close() {
        // Collectors are cancelled first, so no event handler acts on the room or tracks while
        // they are being released.
        jobs.forEach { it.cancel() }
        room?.disconnect()
        room = null
        removeLocalVideoTrack()
        localAudioTrack?.release()
        localAudioTrack = null
        // Cleared only if no newer controller has replaced this one as active.
        if (active === this) active = null
    }

    companion object {
        /** The call in progress, if any. */
        var active: VideoController? = null
            private set
    }
}

// The call's answers to the screen's events, which the event collectors run on the UI scope.
internal fun loadScope(controller: VideoController, thumbnailView: VideoTextureView, primaryView: VideoTextureView, videoSettings: VideoSettings) =
    controller.load(primaryView, thumbnailView, videoSettings)

/**
 * A released microphone track makes this do nothing.
 */
internal fun enableMicScope(controller: VideoController, micEnabled: Boolean) = controller.enableMic(micEnabled)

/**
 * Toggles sending the camera without unpublishing it; after removeLocalVideoTrack the null track
 * makes this a no-op.
 */
internal fun enableCameraScope(controller: VideoController, cameraEnabled: Boolean) {
    controller.localVideoTrack?.enable(cameraEnabled)
}

/**
 * Runs SwitchCameraAction on the caller's coroutine scope.
 */
internal suspend fun CoroutineScope.switchCameraScope(controller: VideoController) = SwitchCameraAction(controller)(this)
