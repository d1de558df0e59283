package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log

import kotlinx.coroutines.CoroutineScope

/**
 * SwitchCameraAction
 *
 * Switches the camera of the [VideoController] and updates the mirroring of its local view
 *
 */
internal class SwitchCameraAction(private val controller: VideoController) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.log(Logger.Level.VERBOSE, "switchCamera", null)
        // Read before switching: if the back camera was active, the view is mirrored after the
        // switch.
        val wasMirrored = controller.cameraCapturer?.source == CameraCapturerCompat.Source.BACK_CAMERA
        controller.cameraCapturer?.switchCamera()
        // With no capturer, wasMirrored is false and the view is set unmirrored.
        controller.localView?.setMirror(wasMirrored)
    }
}
