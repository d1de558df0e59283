/*
 * Asks the user to confirm before ending a video call: the positive button calls
 * VideoActivity.hangUp with the activity, and cancel only closes the dialog.
 */
package com.quavitro.conversation.sdk.feature.video

import androidx.appcompat.app.AlertDialog
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import kotlinx.coroutines.CoroutineScope

internal class HangUpConfirmationDialog(private val activity: VideoActivity) {
    fun confirmHangUp(scope: CoroutineScope) {
        // The scope is used only for this log line.
        scope.log(Logger.Level.VERBOSE, "confirmHangUp", null)

        AlertDialog.Builder(activity)
            .setMessage(R.string.quavitro_video_call_refuse_explanation)
            .setPositiveButton(R.string.quavitro_video_call_hang_up) {
                    // Both listener arguments are ignored; the hang-up goes through the activity.
                    _, _ ->

                VideoActivity.hangUp(activity)
            }
            .setNegativeButton(android.R.string.cancel) {
                    // Empty on purpose: pressing an AlertDialog button already dismisses it.
                    _, _ ->
            }
            .create()
            .show()
    }
}
