/*
 * Holds the single title string of a select action fragment.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class ConversationMessageAttachmentSelectAction(
    val title: String,
) : Fragment.Data
