/*
 * Holds the url and description strings of an image link fragment.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class ConversationMessageAttachmentImageLink(
    val url: String,
    val description: String,
) : Fragment.Data
