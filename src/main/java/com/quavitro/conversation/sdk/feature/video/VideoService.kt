/*
 * Runs a video session as an unbound Android service. onStartCommand reads VideoCredentials from
 * the intent and builds a VideoController, or stops the service when the credentials are absent.
 * When the service is created, two jobs start collecting EventBus.events and stop the service on a
 * CallEnded or AgentDisconnected event. Both jobs are stored in EventBus.jobs under the class
 * name. onDestroy and onTaskRemoved both clear isRunning, close the controller and call
 * unregister.
 */
package com.quavitro.conversation.sdk.feature.video

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.unregister

class VideoService : Service() {
    companion object {
        const val defaultFlags: Int = 0
        val videoCredentialsExtra = "VideoService.VIDEO_CREDENTIALS_EXTRA"
        /**
         * Set to true at the end of every onStartCommand, even when the credentials are missing,
         * and set to false on destroy or task removal.
         */
        var isRunning: Boolean = false
            private set
    }

    /**
     * Stays null until onStartCommand receives credentials, so teardown closes it only if it was
     * created.
     */
    private var controller: VideoController? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        log(Logger.Level.VERBOSE, "onCreate", null)

        // Both collecting jobs go under the same class-name key in EventBus.jobs, appending if
        // the list exists.
        VideoService::class.java.name.let { name ->
            QuaviTroSDK.eventBusScope {
                // Collecting a shared flow never completes normally, so this job runs until it is
                // cancelled.
                CallEndedFlow(EventBus.events).collect {
                    stopSelf()
                }
            }
                .also { job ->
                    // Keep the collecting job under this class name
                    EventBus.jobs[name]?.add(job) ?: EventBus.jobs.put(name, mutableListOf(job))
                }
        }

        VideoService::class.java.name.let { name ->
            QuaviTroSDK.eventBusScope {
                AgentDisconnectedFlow(EventBus.events).collect {
                    stopSelf()
                }
            }
                .also { job ->
                    EventBus.jobs[name]?.add(job) ?: EventBus.jobs.put(name, mutableListOf(job))
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        log(Logger.Level.VERBOSE, "onDestroy", null)
        log(Logger.Level.VERBOSE, "release", null)
        isRunning = false
        controller?.close()
        unregister(this)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        log(Logger.Level.VERBOSE, "onTaskRemoved", null)
        log(Logger.Level.VERBOSE, "release", null)
        isRunning = false
        controller?.close()
        unregister(this)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        log(Logger.Level.VERBOSE, "onStartCommand", null)

        val credentials = intent.getParcelableExtra<VideoCredentials>(videoCredentialsExtra)

        if (credentials != null) {
            controller = VideoController(
                context = this,
                credentials = credentials
            )
        } else {
            log(Logger.Level.ERROR, "The video credentials are null", null)
            stopSelf()
        }
        // This line still runs after the stopSelf above, because stopSelf only requests the stop.
        isRunning = true
        // The system will not recreate the service after killing it, because the credentials
        // arrive only through the starting intent.
        return START_NOT_STICKY
    }
}
