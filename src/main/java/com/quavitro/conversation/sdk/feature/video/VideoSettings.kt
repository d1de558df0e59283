package com.quavitro.conversation.sdk.feature.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The visitor's choices in the video lobby, carried into the call: microphone, camera, and which
 * camera.
 */
@Parcelize
internal data class VideoSettings(
    val isMicOn: Boolean,
    val isCameraOn: Boolean,
    val cameraSource: CameraCapturerCompat.Source?
) : Parcelable
