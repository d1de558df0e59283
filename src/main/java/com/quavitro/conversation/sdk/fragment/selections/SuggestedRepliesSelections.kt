/*
 * Reads suggested replies as one required list of SuggestedReply objects, each with __typename and
 * the fields of SuggestedReplySelections.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.SuggestedReply

internal object SuggestedRepliesSelections {
    private val __choices: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SuggestedReply",
            possibleTypes = listOf(
                "SuggestedReply"
            )
        ).selections(
            selections = SuggestedReplySelections.__root
        ).build()
    )

    /**
     * The alias puts the list under the response key suggestedReplyChoices, apart from
     * QuickReplyMenuAttachment's choices, a list of strings. Both sit in the same attachment
     * selection, and GraphQL rejects one response key with two different shapes there.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "choices",
            type = SuggestedReply.type.notNull().list().notNull()
        ).alias("suggestedReplyChoices").selections(
            selections = __choices
        ).build()
    )
}
