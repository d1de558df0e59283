package com.elsavia.data.repo.chatbotRepo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Details about the current native page
 */
@Parcelize
data class ChatbotCurrentPageInput(
    val type: ChatbotCurrentPageType,
    val pimIds: List<String>
) : Parcelable
