package com.quavitro.conversation.sdk.feature.chatbox

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.databinding.QuavitroSdkChatboxErrorViewBinding

/**
 * The chatbox's error screen: a title and the error's text.
 */
class ChatboxErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: QuavitroSdkChatboxErrorViewBinding

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding = QuavitroSdkChatboxErrorViewBinding.inflate(LayoutInflater.from(context), this)
        binding.titleView.setText(R.string.quavitro_conversation_title)
    }

    /** Shows the text, or the general error text when it is empty. */
    fun showError(text: String) {
        binding.subtitleView.text = text.ifEmpty { context.getString(R.string.quavitro_conversation_error_subtitle) }
    }
}
