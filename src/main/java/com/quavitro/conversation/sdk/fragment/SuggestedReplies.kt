/*
 * Holds parsed suggested reply choices, each pairing a GraphQL type name with its reply.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class SuggestedReplies(
    val suggestedReplyChoices: List<SuggestedReplyChoice>
) : Fragment.Data {
    data class SuggestedReplyChoice(
        val __typename: String,
        val suggestedReply: SuggestedReply
    )
}
