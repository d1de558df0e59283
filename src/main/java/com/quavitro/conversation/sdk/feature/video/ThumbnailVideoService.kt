/*
 * Android service that shows a floating thumbnail video view and gives no binding. onStartCommand
 * reads credentials and optional settings from its intent and starts video on that view. Two event
 * bus collectors stop the service when a CallEnded or AgentDisconnected event arrives. Their jobs
 * are stored under the class name and released with the view in onDestroy. When the view calls
 * back, launchVideoScreen opens the chatbox and the full-screen video activity with the same
 * credentials and settings, then stops the service.
 */
package com.quavitro.conversation.sdk.feature.video

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.View
import com.quavitro.conversation.proguarded.JobRegistry
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.cancelEventBusJobs
import kotlinx.coroutines.flow.filterIsInstance

internal class ThumbnailVideoService : Service() {

    /**
     * Set only in onStartCommand, so launchVideoScreen needs a start command to have run before
     * the view calls back.
     */
    private var credentials: VideoCredentials? = null
    /**
     * Default settings, kept when the start intent carries no settings extra.
     */
    private var settings: VideoSettings = VideoSettings(
        true,
        true,
        CameraCapturerCompat.Source.FRONT_CAMERA
    )

    private var view: ThumbnailVideoView? = null

    override fun onCreate() {
        super.onCreate()
        log(Logger.Level.VERBOSE, "onCreate", null)
        // The view exists before any start command, so onStartCommand can call startVideo on it
        // right away.
        view = ThumbnailVideoView(this) { v -> launchVideoScreen(this, this, v) }

        // Stop the service when the call ends
        val callEndedName = ThumbnailVideoService::class.java.name
        val callEndedJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<VideoEvent.CallEnded>()
                .collect {
                    stopSelf()
                }
        }
        // The first job for this key creates the list, and later jobs are appended through
        // JobRegistry.jobsFor.
        if (EventBus.jobs[callEndedName] == null) {
            EventBus.jobs[callEndedName] = mutableListOf(callEndedJob)
        } else {
            JobRegistry.jobsFor(callEndedName).add(callEndedJob)
        }

        // Stop the service when the agent disconnects
        val agentDisconnectedName = ThumbnailVideoService::class.java.name
        val agentDisconnectedJob = QuaviTroSDK.eventBusScope {
            EventBus.events.filterIsInstance<VideoEvent.AgentDisconnected>()
                .collect {
                    stopSelf()
                }
        }
        // Both collectors use the same class-name key, so the list created for the CallEnded job
        // is normally already here.
        if (EventBus.jobs[agentDisconnectedName] == null) {
            EventBus.jobs[agentDisconnectedName] = mutableListOf(agentDisconnectedJob)
            return
        }
        JobRegistry.jobsFor(agentDisconnectedName).add(agentDisconnectedJob)
    }

    override fun onDestroy() {
        super.onDestroy()
        log(Logger.Level.VERBOSE, "onDestroy", null)
        // The view is released before the event bus jobs are cancelled.
        view?.release()
        cancelEventBusJobs()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log(Logger.Level.VERBOSE, "onStartCommand", null)
        // A null intent means there are no credentials to use, so the service stops and asks not
        // to be recreated.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        // A start intent without credentials throws instead of starting video.
        credentials = intent.getParcelableExtra<VideoCredentials>(credentialsExtraKey)
            ?: throw NullPointerException("The credentials are null")
        // Settings are optional, so the current value stays when the extra is absent.
        intent.getParcelableExtra<VideoSettings>(settingsExtraKey)?.let { settings = it }
        view?.startVideo(settings)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun launchVideoScreen(context: Context, service: ThumbnailVideoService, view: View?) {
        // Open the Chatbox
        val chatboxIntent = Intent(context, ChatboxActivity::class.java)
        // NEW_TASK is required because the activity is started from a Service context rather than
        // from an activity.
        chatboxIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chatboxIntent)

        // Open the full screen video
        val videoIntent = Intent(context, VideoActivity::class.java)
        // This throws if credentials were never set by onStartCommand.
        videoIntent.putExtra(VideoActivity.CREDENTIALS_KEY, service.credentials!!)
        videoIntent.putExtra(VideoActivity.SETTINGS_KEY, service.settings)
        videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(videoIntent)
        track(TrackedEvent.Chatbox.Video.Displayed())

        // Stop the Service
        service.stopSelf()
    }

    companion object {
        /**
         * Extra keys that callers use when they build the intent to start this service.
         */
        val credentialsExtraKey =
            "ThumbnailVideoService.VIDEO_CREDENTIALS_EXTRA"
        val settingsExtraKey =
            "ThumbnailVideoService.VIDEO_SETTINGS_EXTRA"
        const val defaultFlags = 0
    }
}
