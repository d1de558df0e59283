/*
 * Holds an untyped url value and a title for a link action fragment.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class ConversationMessageAttachmentLinkAction(
    val url: Any,
    val title: String,
) : Fragment.Data
