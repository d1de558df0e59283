/*
 * Describes for Apollo the selection set of the plain visitor-messages query. It selects the
 * nullable conversationsVisitorMessages field, with no arguments, and its messages connection,
 * paged by the after and pageCount variables. The contents of messages come from the shared
 * VisitorMessagesSelections list under a ConversationMessageConnection condition.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.fragment.selections.VisitorMessagesSelections
import com.quavitro.conversation.sdk.type.ConversationMessageConnection
import com.quavitro.conversation.sdk.type.ConversationsVisitorMessages
import com.quavitro.conversation.sdk.type.GraphQLString

/**
 * Unlike VisitorMessagesFromTargetingRuleQuerySelections, conversationsVisitorMessages here
 * carries no input argument and proactiveBotMessages is not selected, so only the paged messages
 * are read. The pageCount variable fills the first argument and after fills after; for example,
 * pageCount 10 resolves to first: 10.
 */
object VisitorMessagesQuerySelections {
    /**
     * __typename is selected next to the fragment so the ConversationMessageConnection condition
     * can be checked against the returned object's type name. Changes to VisitorMessagesSelections
     * reach this query as well as the targeting-rule one.
     */
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "conversationsVisitorMessages",
            type = ConversationsVisitorMessages.type
        )
            .selections(
                selections = listOf(
                    CompiledField.Builder(
                        name = "messages",
                        type = ConversationMessageConnection.type
                    )
                        .arguments(
                            listOf(
                                CompiledArgument.Builder(
                                    ConversationsVisitorMessages.messagesAfter
                                ).value(value = CompiledVariable(name = "after")).build(),
                                CompiledArgument.Builder(
                                    ConversationsVisitorMessages.messagesFirst
                                ).value(value = CompiledVariable(name = "pageCount")).build()
                            )
                        )
                        .selections(
                            selections = listOf(
                                CompiledField.Builder(
                                    name = "__typename",
                                    type = GraphQLString.type.notNull()
                                ).build(),
                                CompiledFragment.Builder(
                                    typeCondition = "ConversationMessageConnection",
                                    possibleTypes = listOf("ConversationMessageConnection")
                                ).selections(
                                    selections = VisitorMessagesSelections.selections
                                ).build()
                            )
                        ).build()
                )
            ).build()
    )
}
