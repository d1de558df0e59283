package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

/**
 * Preview Link to display
 *
 * @param title link title to display
 * @param description link description to display
 * @param imageUrl link image url to display
 * @param url link url
 */
@Keep
data class PreviewLink(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val url: String?
) : PreviewLinkResult()
