package com.elsavia.data.repo.chatbotRepo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Context object used as request parameter
 */
@Parcelize
data class ChatbotContext(
    val assistant: ChatbotAssistant,
    val device: ChatbotDevice,
    val location: ChatbotLocation? = null,
    val origin: ChatbotOrigin,
    val local: String
) : Parcelable
