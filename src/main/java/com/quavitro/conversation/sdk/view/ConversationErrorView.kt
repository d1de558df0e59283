package com.quavitro.conversation.sdk.view

import utils.TextStyler
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.quavitro.conversation.sdk.QuaviTroSDK
import databinding.ConversationErrorBinding

internal class ConversationErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr){
    private val binding: ConversationErrorBinding =
        ConversationErrorBinding.inflate(LayoutInflater.from(context), this)

    init {
        QuaviTroSDK.chatboxControllerImpl.getConfiguration().fontPath?.let {
            TextStyler.applyFont(binding.errorTitle, context.assets, it)
            TextStyler.applyFont(binding.errorSubtitle, context.assets, it)
            TextStyler.applyFont(binding.retryButton, context.assets, it)
        }
    }

    fun setRetryListener(listener: OnClickListener) {
        binding.retryButton.setOnClickListener {
            visibility = View.GONE
            listener.onClick(it)
        }
    }

    fun setSubtitle(text: String) {
        binding.errorSubtitle.text = text
    }

    fun setRetryButtonColor(color: Int) =
        binding.retryButton.background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}
