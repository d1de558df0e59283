/*
 * Describes for Apollo the selection set of the ongoing-conversation query: the nullable
 * conversationsVisitorMessages field, its nullable ongoingConversation child, and that child's
 * non-null __typename, id and channel. No field takes arguments, so the shape is fixed and built
 * once when the object is first loaded.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.Conversation
import com.quavitro.conversation.sdk.type.ConversationsVisitorMessages
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.UUID

/**
 * ongoingConversation has no notNull wrapper, so a response may carry null there, and its three
 * leaf fields are then absent.
 */
object OngoingConversationQuerySelections {
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "conversationsVisitorMessages",
            type = ConversationsVisitorMessages.type
        )
            .selections(
                selections = listOf(
                    CompiledField.Builder(
                        name = "ongoingConversation",
                        type = Conversation.type
                    )
                        .selections(
                            selections = listOf(
                                CompiledField.Builder(
                                    name = "__typename",
                                    type = GraphQLString.type.notNull()
                                ).build(),
                                CompiledField.Builder(
                                    name = "id",
                                    type = UUID.type.notNull()
                                ).build(),
                                CompiledField.Builder(
                                    name = "channel",
                                    type = GraphQLString.type.notNull()
                                ).build()
                            )
                        ).build()
                )
            ).build()
    )
}
