package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

/**
 * Preview link error you get when you cannot fetch the link to display
 */
@Keep
data class PreviewLinkError(val url: String, val title: String? = null) : PreviewLinkResult()
