package com.elsavia.data.repo.chatbotRepo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Main object used as request parameter for thread creation
 */
@Parcelize
data class ChatbotCreateThreadInput(
    val context: ChatbotContext,
    val currentPage: ChatbotCurrentPageInput,
    val allowQuaviTro: Boolean
) : Parcelable
