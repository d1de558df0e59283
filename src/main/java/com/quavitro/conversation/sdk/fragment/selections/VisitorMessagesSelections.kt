/*
 * Describes a paged message connection as Apollo compiled selections: the typename, a list of
 * edges each holding a cursor and a message node, and a non-null pageInfo with paging flags and
 * cursors. Each node's fields come from ConversationMessageSelections, applied through a fragment
 * on ConversationMessage, so the message field set is defined once and reused here.
 * GetConversationQuerySelections spreads this list under a conversation's messages field, so a
 * change here changes what that query reads.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.ConversationMessage
import com.quavitro.conversation.sdk.type.ConversationMessageEdge
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.PageInfo

object VisitorMessagesSelections {
    /**
     * The __typename at the connection level and on each node lets Apollo match fragments at
     * runtime. A node whose typename is SystemMessage or ParticipantConversationMessage gets the
     * shared message fields. edges uses list() without notNull, so both the list and its items may
     * be null, while each edge's cursor and node are non-null. startCursor and endCursor carry no
     * notNull, so a response may leave them null, while both boolean flags must be present.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "edges",
            type = ConversationMessageEdge.type.list()
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "cursor",
                    type = GraphQLString.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "node",
                    type = ConversationMessage.type.notNull()
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "__typename",
                            type = GraphQLString.type.notNull()
                        ).build(),
                        CompiledFragment.Builder(
                            typeCondition = "ConversationMessage",
                            possibleTypes = listOf(
                                "SystemMessage",
                                "ParticipantConversationMessage"
                            )
                        ).selections(
                            ConversationMessageSelections.conversationMessageFields
                        ).build()
                    )
                ).build()
            )
        ).build(),
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "hasPreviousPage",
                    type = GraphQLBoolean.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "hasNextPage",
                    type = GraphQLBoolean.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "startCursor",
                    type = GraphQLString.type
                ).build(),
                CompiledField.Builder(
                    name = "endCursor",
                    type = GraphQLString.type
                ).build()
            )
        ).build()
    )
}
