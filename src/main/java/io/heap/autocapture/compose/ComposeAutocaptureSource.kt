/*
 * Tracks app foreground state and recording settings reported through Source callbacks, and
 * exposes them to the compose package through companion getters on one shared instance. Starting a
 * recording copies the text and accessibility-label capture options, and stopping resets both to
 * disabled. The pageview callbacks return null, and the activity and session callbacks do nothing.
 */
package io.heap.autocapture.compose

import android.os.Build
import io.heap.core.Options
import io.heap.core.api.contract.ActivityInfo
import io.heap.core.api.plugin.contract.Source
import io.heap.core.api.plugin.model.Pageview
import io.heap.core.api.plugin.model.SourceInfo
import java.util.Date

/**
 * Autocapture source for compose elements; its state is read through the shared [INSTANCE].
 */
class ComposeAutocaptureSource : Source {

  override val name
    get() = sourceInfo.name

  override val version
    get() = sourceInfo.version

  private var appForegrounded: Boolean = false

  /**
   * Starts true, so text capture stays off until onStartRecording copies the option.
   */
  private var textCaptureDisabled: Boolean = true

  private var accessibilityLabelCaptureDisabled: Boolean = true

  private var isHeapRecording: Boolean = false

  override suspend fun onApplicationBackgrounded(timestamp: Date) {
    appForegrounded = false
  }

  override suspend fun onApplicationForegrounded(timestamp: Date) {
    appForegrounded = true
  }

  override suspend fun onStartRecording(options: Options) {
    isHeapRecording = true
    textCaptureDisabled = options.disableInteractionTextCapture
    accessibilityLabelCaptureDisabled = options.disableInteractionAccessibilityLabelCapture
  }

  override suspend fun onStopRecording() {
    isHeapRecording = false
    // Reset to true so capture stays off while not recording.
    textCaptureDisabled = true
    accessibilityLabelCaptureDisabled = true
  }

  override suspend fun onActivityForegrounded(activity: ActivityInfo, timestamp: Date) = Unit

  override suspend fun activePageview(sessionId: String, timestamp: Date): Pageview? = null

  override suspend fun onSessionStart(sessionId: String, timestamp: Date, foregrounded: Boolean) =
      Unit

  override suspend fun reissuePageview(
    pageview: Pageview,
    sessionId: String,
    timestamp: Date
  ): Pageview? = null

  companion object {
    const val SOURCE_NAME = "android_compose_autocapture"

    /**
     * The getters below read only this instance, so callbacks delivered to any other instance are
     * not reflected in them.
     */
    internal val INSTANCE = ComposeAutocaptureSource()

    /**
     * Built once, when the companion initializes, with a description taken from the device's
     * Android release.
     */
    val sourceInfo =
        SourceInfo(
            name = SOURCE_NAME,
            version = "0.8.9",
            description = "Android ${Build.VERSION.RELEASE}",
            config = mapOf()
        )

    internal val isAppForegrounded: Boolean
      get() = INSTANCE.appForegrounded

    internal val isTextCaptureDisabled: Boolean
      get() = INSTANCE.textCaptureDisabled

    internal val isAccessibilityLabelCaptureDisabled: Boolean
      get() = INSTANCE.accessibilityLabelCaptureDisabled

    internal val isHeapRecording: Boolean
      get() = INSTANCE.isHeapRecording
  }
}
