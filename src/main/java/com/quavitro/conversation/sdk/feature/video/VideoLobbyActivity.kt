/*
 * Runs a lobby screen where the user grants camera and microphone permissions, previews local
 * video and chooses to join or decline a video conversation. onCreate reads the correlation id,
 * tries to build a camera capturer, wires buttons and event-bus listeners, then calls refresh,
 * which shows or hides controls and creates local tracks once both permissions are granted.
 * Joining sets conversationStarting and posts StartConversation; that flag makes the switch,
 * toggle, join and decline handlers return early until a ConversationCreated or
 * ConversationCreationError event arrives. On ConversationCreated the current mic and camera state
 * is passed on, the local tracks are released, VideoService and VideoActivity are started and the
 * lobby finishes.
 */
package com.quavitro.conversation.sdk.feature.video

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.PermissionChecker
import com.quavitro.conversation.proguarded.JobRegistry
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.databinding.QuavitroSdkVideoLobbyActivityBinding
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.cancelJobs
import com.quavitro.conversation.sdk.utility.postEvent
import com.quavitro.conversation.sdk.utility.setButtonIconAndTint
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import dev.chrisbanes.insetter.applyInsetter

class VideoLobbyActivity : AppCompatActivity() {

    private lateinit var binding: QuavitroSdkVideoLobbyActivityBinding

    /**
     * Null when the intent carries no extra under ESCALATION_CORRELATION_ID_KEY;
     * declineConversation then skips the EscalationDeclined event.
     */
    private var correlationId: String? = null
    private var audioTrack: LocalAudioTrack? = null
    private var videoTrack: LocalVideoTrack? = null
    /**
     * Stays null when no camera was found, so refresh creates no video track and switchCamera and
     * toggleCamera do nothing.
     */
    private var capturer: CameraCapturerCompat? = null
    /**
     * Set by joinConversation and cleared by either event listener in initEvents.
     */
    private var conversationStarting = false

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsResult ->
        onPermissionsResult(permissionsResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log(Logger.Level.VERBOSE, "onCreate", null)

        binding = QuavitroSdkVideoLobbyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        correlationId = intent.getStringExtra(ESCALATION_CORRELATION_ID_KEY)

        // A NullPointerException from this constructor is taken to mean there is no camera;
        // capturer remains null and the lobby continues without video.
        try {
            capturer = CameraCapturerCompat(this)
            track(TrackedEvent.Chatbox.Video.CameraDetected())
        } catch (e: NullPointerException) {
            log(Logger.Level.WARNING, "Can't find any camera", e)
        }

        applyInsets()
        initClickListeners()
        initEvents()

        // Runs after the listeners are wired so that permissions granted in an earlier session
        // take effect at once.
        refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        log(Logger.Level.VERBOSE, "onDestroy", null)
        // After the ConversationCreated path has run, the track fields are already null, so this
        // release does nothing.
        releaseTracks()
        cancelJobs()
    }

    private fun applyInsets() {
        log(Logger.Level.VERBOSE, "applyInsets", null)
        binding.quavitroSdkVideoLobbyCameraSwitch.applyInsetter{ type(statusBars = true) { margin(top = true) } }
        binding.quavitroSdkVideoLobbyJoinAcceptButton.applyInsetter{ type(navigationBars = true) { margin(bottom = true) } }
    }

    private fun initClickListeners() {
        log(Logger.Level.VERBOSE, "initClickListeners", null)

        binding.permissionsButton.setOnClickListener(::requestPermissions)
        binding.quavitroSdkVideoLobbyCameraSwitch.setOnClickListener(::switchCamera)
        binding.cameraButton.setOnClickListener(::toggleCamera)
        binding.microphoneButton.setOnClickListener(::toggleMicrophone)
        binding.quavitroSdkVideoLobbyJoinAcceptButton.setOnClickListener(::joinConversation)
        binding.declineButton.setOnClickListener(::declineConversation)
    }

    private fun requestPermissions(view: View) {
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    }

    private fun switchCamera(view: View) {
        // While the conversation is starting, the camera is left as it is.
        if (conversationStarting) return
        capturer?.switchCamera()
        // The preview is mirrored for every source except the back camera.
        binding.localVideoView.mirror = capturer?.source != CameraCapturerCompat.Source.BACK_CAMERA
    }

    private fun toggleCamera(view: View) {
        if (conversationStarting) return
        videoTrack?.also {
            // isEnabled is read after enable, so the icon and colors below reflect the new state:
            // a track that was on becomes off and shows the camera-off icon with the firebrick
            // color.
            it.enable(!it.isEnabled)

            val tintColor = if (it.isEnabled) resources.getColor(R.color.quavitro_mountain_mist) else -1
            val imageRes = if (it.isEnabled) R.drawable.quavitro_sdk_ic_camera_on else R.drawable.quavitro_sdk_ic_camera_off
            (view as ImageButton).setButtonIconAndTint(imageRes, resources.getColor(if (it.isEnabled) R.color.quavitro_elephant else R.color.quavitro_firebrick), tintColor)
        }
    }

    private fun onPermissionsResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        // The result map is ignored; refresh queries both permissions again, so a partial grant
        // leaves the controls hidden.
        refresh()
    }

    private fun refresh() {
        log(Logger.Level.VERBOSE, "refresh", null)

        val cameraPermissionGranted = PermissionChecker.checkSelfPermission(this@VideoLobbyActivity, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED
        val microphonePermissionGranted = PermissionChecker.checkSelfPermission(this@VideoLobbyActivity, Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED

        if (cameraPermissionGranted) {
            track(TrackedEvent.Chatbox.Video.CameraPermissionGranted())
        } else {
            track(TrackedEvent.Chatbox.Video.CameraPermissionRefused())
        }

        if (microphonePermissionGranted) {
            // MicDetected is tracked only when the microphone permission is granted.
            track(TrackedEvent.Chatbox.Video.MicDetected())
            track(TrackedEvent.Chatbox.Video.MicPermissionGranted())
        } else {
            track(TrackedEvent.Chatbox.Video.MicPermissionRefused())
        }

        val allGranted = cameraPermissionGranted && microphonePermissionGranted

        // With either permission missing, only the permissions message shows and join and decline
        // are disabled, so no conversation can start without both.
        binding.permissionsMessage.visibility = if (allGranted) View.GONE else View.VISIBLE
        binding.quavitroSdkVideoLobbyCameraSwitch.visibility = if (allGranted) View.VISIBLE else View.GONE
        binding.cameraButton.visibility = if (allGranted) View.VISIBLE else View.GONE
        binding.microphoneButton.visibility = if (allGranted) View.VISIBLE else View.GONE
        binding.quavitroSdkVideoLobbyJoinAcceptButton.isEnabled = allGranted
        binding.declineButton.isEnabled = allGranted

        // The audio track is always created here; the video track only when a capturer exists.
        if (allGranted) {
            audioTrack = LocalAudioTrack.create(this@VideoLobbyActivity, true)
            capturer?.also { capturer ->
                videoTrack = LocalVideoTrack.create(this@VideoLobbyActivity, true, capturer.videoCapturer)
            }
            binding.localVideoView.also {
                // Mirroring starts on whatever the current source is; switchCamera corrects it
                // after the first switch.
                it.mirror = true
                videoTrack?.addSink(it)
            }
        }
    }

    private fun toggleMicrophone(view: View) {
        if (conversationStarting) return
        audioTrack?.also {
            it.enable(!it.isEnabled)

            val tintColor = if (it.isEnabled) resources.getColor(R.color.quavitro_mountain_mist) else -1
            val imageRes = if (it.isEnabled) R.drawable.quavitro_sdk_ic_micro_on else R.drawable.quavitro_sdk_ic_micro_off
            (view as ImageButton).setButtonIconAndTint(imageRes, resources.getColor(if (it.isEnabled) R.color.quavitro_elephant else R.color.quavitro_firebrick), tintColor)
        }
    }

    /**
     * Nulling each field after release makes later toggles and releases no-ops.
     */
    private fun releaseTracks() {
        log(Logger.Level.VERBOSE, "releaseTracks", null)
        audioTrack?.release()
        audioTrack = null
        videoTrack?.release()
        videoTrack = null
    }

    private fun joinConversation(view: View) {
        if (conversationStarting) return
        // Set before posting so repeated taps post StartConversation only once.
        conversationStarting = true

        postEvent(VideoEvent.StartConversation(correlationId))
    }

    private fun declineConversation(view: View) {
        if (conversationStarting) return
        // The declined event is posted only for a non-null, non-blank id, while dismissal and
        // finish happen either way.
        correlationId?.takeIf { it.isNotBlank() }?.also {
            postEvent(VideoEvent.EscalationDeclined(correlationId = it))
        }
        releaseTracks()
        postEvent(ChatboxActivity.DismissChatboxEvent())
        finish()
    }

    private fun initEvents() {
        log(Logger.Level.VERBOSE, "initEvents", null)

        // Both listeners use the class name as key, so their jobs end up in the same list.
        val conversationCreatedKey = VideoLobbyActivity::class.java.name
        val conversationCreatedJob = QuaviTroSDK.eventBusScope {
            EventBus.events.collect { event ->
                if (event is VideoEvent.ConversationCreated) {
                    QuaviTroSDK.uiSdkScope {
                        // Settings must be read before releaseTracks, which nulls the tracks;
                        // afterwards the mic and camera would both report false.
                        val videoSettings = VideoSettings(
                            isMicOn = audioTrack?.isEnabled ?: false,
                            isCameraOn = videoTrack?.isEnabled ?: false,
                            cameraSource = capturer?.source
                        )
                        releaseTracks()

                        // The same credentials go to both VideoService and VideoActivity.
                        val serviceIntent = Intent(this@VideoLobbyActivity, VideoService::class.java)
                        serviceIntent.putExtra(VideoService.videoCredentialsExtra, event.credentials)
                        startService(serviceIntent)

                        val videoIntent = Intent(this@VideoLobbyActivity, VideoActivity::class.java)
                        videoIntent.putExtra(VideoActivity.CREDENTIALS_KEY, event.credentials)
                        videoIntent.putExtra(VideoActivity.SETTINGS_KEY, videoSettings)
                        startActivity(videoIntent)

                        // Cleared before finishing, in case the activity outlives this call.
                        conversationStarting = false
                        finish()
                    }
                }
            }
        }
        // Jobs are kept per owner key so they can be cancelled together
        if (EventBus.jobs[conversationCreatedKey] == null) {
            // The first job for a key creates the list directly; later jobs are appended through
            // JobRegistry.
            EventBus.jobs[conversationCreatedKey] = mutableListOf(conversationCreatedJob)
        } else {
            JobRegistry.jobsFor(conversationCreatedKey).add(conversationCreatedJob)
        }

        val creationErrorKey = VideoLobbyActivity::class.java.name
        val creationErrorJob = QuaviTroSDK.eventBusScope {
            EventBus.events.collect { event ->
                if (event is VideoEvent.ConversationCreationError) {
                    // Clearing the flag lets the user retry joining and use the toggles again.
                    conversationStarting = false
                }
            }
        }
        if (EventBus.jobs[creationErrorKey] == null) {
            EventBus.jobs[creationErrorKey] = mutableListOf(creationErrorJob)
        } else {
            JobRegistry.jobsFor(creationErrorKey).add(creationErrorJob)
        }
    }

    companion object {
        /**
         * Intent extra key used by callers to pass the escalation correlation id read in onCreate.
         */
        val ESCALATION_CORRELATION_ID_KEY = "VideoLobbyActivity.ESCALATION_CORRELATION_ID"
    }
}
