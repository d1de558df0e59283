/*
 * Describes the selection for a conversation. The conversation field takes the id variable, and
 * its messages connection is read through the shared VisitorMessagesSelections list. The
 * connection's __typename is selected next to a fragment whose type condition and only possible
 * type are both ConversationMessageConnection, so the fragment applies whenever messages is
 * present. Paging state and message nodes therefore come from VisitorMessagesSelections, and
 * changes there alter what this selection reads.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.fragment.selections.VisitorMessagesSelections
import com.quavitro.conversation.sdk.type.Conversation
import com.quavitro.conversation.sdk.type.ConversationMessageConnection
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.Query

object GetConversationQuerySelections {
    /**
     * Neither conversation nor messages carries notNull, so the response may hold null at either
     * level. No arguments are given to messages, so no cursor or page size is sent with it.
     */
    val conversationQueryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "conversation",
            type = Conversation.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.conversationId)
                    .value(CompiledVariable("id")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "messages",
                    type = ConversationMessageConnection.type
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "__typename",
                            type = GraphQLString.type.notNull()
                        ).build(),
                        CompiledFragment.Builder(
                            typeCondition = "ConversationMessageConnection",
                            possibleTypes = listOf("ConversationMessageConnection")
                        ).selections(
                            VisitorMessagesSelections.selections
                        ).build()
                    )
                ).build()
            )
        ).build()
    )
}
