package com.quavitro.conversation.sdk.feature.video

import android.content.Context
import com.twilio.video.CameraCapturer
import com.twilio.video.VideoCapturer
import tvi.webrtc.Camera1Enumerator

/**
 * The device camera for the video call, front or back, switchable during the call. It starts on
 * the front camera when there is one.
 *
 * @throws NullPointerException when the device has no camera
 */
internal class CameraCapturerCompat(context: Context) {

    enum class Source {
        FRONT_CAMERA,
        BACK_CAMERA
    }

    private val enumerator = Camera1Enumerator()
    private val frontCameraId: String? = enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) }
    private val backCameraId: String? = enumerator.deviceNames.firstOrNull { enumerator.isBackFacing(it) }

    private val cameraCapturer = CameraCapturer(context, (frontCameraId ?: backCameraId)!!)

    var source: Source = if (frontCameraId != null) Source.FRONT_CAMERA else Source.BACK_CAMERA
        private set

    val videoCapturer: VideoCapturer get() = cameraCapturer

    /** Moves to the other camera, when the device has both. */
    fun switchCamera() {
        val (nextSource, nextId) = when (source) {
            Source.FRONT_CAMERA -> Source.BACK_CAMERA to backCameraId
            Source.BACK_CAMERA -> Source.FRONT_CAMERA to frontCameraId
        }
        nextId ?: return
        cameraCapturer.switchCamera(nextId)
        source = nextSource
    }
}
