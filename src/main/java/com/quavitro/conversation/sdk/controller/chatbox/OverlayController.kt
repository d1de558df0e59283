/*
 * Adds a floating chat button to an activity's content FrameLayout and keeps its margins, colour
 * and badge in sync with values from OverlayControllerCallback. The button is found by a fixed
 * view id, so it is inflated once per activity, and later calls only restyle the existing view.
 * Position and configuration are read from the callback on each update, not cached.
 */
package com.quavitro.conversation.sdk.controller.chatbox

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.app.AppCompatActivity
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.model.configuration.ChatButtonPosition
import com.quavitro.conversation.sdk.model.configuration.ChatboxConfiguration
import com.quavitro.conversation.sdk.model.tracking.chatButtonTouched
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation.sdk.view.ChatboxActivity
import com.quavitro.conversation.sdk.view.attachments.AttachmentActivity

internal class OverlayController(private val callback: OverlayControllerCallback) {

    internal fun getChatButton(activity: Activity) : View? =  getRootView(activity).findViewById(R.id.quavitro_conversation_chat_button)
    /**
     * Every lookup goes through the content root, so a button is found only if it was added there.
     */
    internal fun getRootView(activity: Activity) = activity.findViewById<View>(android.R.id.content) as FrameLayout
    internal fun hasChatButton(activity: Activity) : Boolean = getChatButton(activity) != null

    // Activities on which the chat button is never shown
    private val exceptionsArray: Array<Class<out AppCompatActivity>> =
        arrayOf(ChatboxActivity::class.java, AttachmentActivity::class.java)

    internal fun showChatButton(activity: Activity, showBadge: Boolean, clickListener: View.OnClickListener) {
        // This is an exact class match, so subclasses of the excluded activities still get the
        // button.
        if (exceptionsArray.contains(activity.javaClass)) return
        // The id check keeps repeated calls from stacking extra buttons in the same activity.
        if (!hasChatButton(activity)) {
            Logger.log(Logger.Level.VERBOSE, "Showing default chat button.")
            val chatButton = RelativeLayout.inflate(activity, R.layout.quavitro_view_conversation_button, null)
            chatButton.id = R.id.quavitro_conversation_chat_button
            chatButton.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.LEFT
            )
            // The caller's listener runs first, and then the touch is recorded.
            chatButton.setOnClickListener { view ->
                clickListener.onClick(view)
                chatButtonTouched()
            }
            getRootView(activity).addView(chatButton)
        }

        // Show Chat Button
        updatePosition(activity)
        // These updates run even when the button already existed, so calling showChatButton again
        // refreshes margins, colour and badge.
        updateConfiguration(activity)
        updateBadge(activity, showBadge)
    }

    internal fun hideChatButton(activity: Activity) {
        getChatButton(activity)?.let { chatButton ->
            Logger.log(Logger.Level.VERBOSE, "Hiding default chat button.")
            getRootView(activity).removeView(chatButton)
        }
    }

    /**
     * Returns false when the activity has no button. GONE removes the badge from the layout rather
     * than just hiding it.
     */
    private fun updateBadge(activity: Activity, show: Boolean) : Boolean {
        return getChatButton(activity)?.let { chatButton ->
            val badge = chatButton.findViewById<TextView>(R.id.quavitro_view_conversation_badge)
            badge.visibility = if (show) View.VISIBLE else View.GONE
            true
        } ?: false
    }

    /**
     * The cast only succeeds if the button image's background is a GradientDrawable.
     */
    internal fun updateConfiguration(activity: Activity) : Boolean {
        return getChatButton(activity)?.let { chatButton ->
            chatButton.findViewById<ImageView>(R.id.quavitro_view_conversation_button_background).background.let {
                (it as GradientDrawable).setColor(callback.getChatboxConfiguration().mainColor)
            }
            true
        } ?: false
    }

    internal fun updatePosition(activity: Activity) : Boolean {
        return getChatButton(activity)?.let { chatButton ->
            val params = chatButton.layoutParams as FrameLayout.LayoutParams
            val chatButtonPosition = callback.getChatButtonPosition()
            params.bottomMargin = chatButtonPosition.bottomMargin
            params.leftMargin = chatButtonPosition.leftMargin
            // Assigning the params back makes the new margins take effect.
            chatButton.layoutParams = params
            chatButton.invalidate()
            true
        } ?: false
    }


    // OverlayControllerCallback
    interface OverlayControllerCallback {
        /**
         * Read on every updatePosition call.
         */
        fun getChatButtonPosition(): ChatButtonPosition
        /**
         * Only mainColor is used, read on every updateConfiguration call.
         */
        fun getChatboxConfiguration(): ChatboxConfiguration
    }
}
