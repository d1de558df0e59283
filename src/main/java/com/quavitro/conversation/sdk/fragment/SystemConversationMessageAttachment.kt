/*
 * Holds a system message attachment: its GraphQL type name plus three nullable parts, one for each
 * attachment kind.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class SystemConversationMessageAttachment(
    val __typename: String,
    val waitingTimeEstimatedSystemAttachment: WaitingTimeEstimatedSystemAttachment?,
    val waitingTimeExceededSystemAttachment: WaitingTimeExceededSystemAttachment?,
    val unsupportedSystemMessageAttachment: UnsupportedSystemMessageAttachment?
) : Fragment.Data
