/*
 * A compound error panel with a title, a subtitle and a retry button. Its fonts come from the SDK
 * configuration when the panel is built. Callers set the subtitle text and button tint, and
 * register a retry action. Pressing retry hides the panel before that action runs.
 */
package com.quavitro.conversation.sdk.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.databinding.QuavitroConversationErrorViewBinding
import com.quavitro.conversation.sdk.utils.extensions.setFont

internal class ConversationErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr){
    /**
     * Inflating with this view as parent attaches the layout's children directly to the
     * LinearLayout.
     */
    private val binding: QuavitroConversationErrorViewBinding =
        QuavitroConversationErrorViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fonts are applied only when a font path is configured, and only once at construction, so
        // later configuration changes are not picked up.
        QuaviTroSDK.chatboxControllerImpl.configuration.fontPath?.let {
            binding.iadivzeConversationErrorTitle.setFont(context.assets, it)
            binding.iadivzeConversationErrorSubtitle.setFont(context.assets, it)
            binding.quavitroConversationRetryButton.setFont(context.assets, it)
        }
    }

    fun setRetryListener(listener: OnClickListener) {
        binding.quavitroConversationRetryButton.setOnClickListener {
            // The panel hides itself first, so the listener can show it again if the retry fails.
            visibility = View.GONE
            listener.onClick(it)
        }
    }

    fun setSubtitle(text: String) {
        binding.iadivzeConversationErrorSubtitle.text = text
    }

    /**
     * Tints the button's background drawable over its own pixels. Nothing happens if the button
     * has no background.
     */
    fun setRetryButtonColor(color: Int) =
        binding.quavitroConversationRetryButton.background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}
