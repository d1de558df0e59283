/*
 * Describes for Apollo the selection set of the visitor-messages query scoped to a targeting rule.
 * conversationsVisitorMessages receives an input object built from the targetingRuleId and
 * language variables, and two connection fields are read under it. The first, messages, is paged
 * by the after and pageCount variables; the second, proactiveBotMessages, takes no arguments. Both
 * spread the shared VisitorMessagesSelections list under a ConversationMessageConnection
 * condition, so their inner shape is defined in one place.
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
import com.quavitro.conversation.sdk.type.Query

/**
 * The input value is a map whose CompiledVariable entries resolve by name, so targetingRuleId t
 * and language l give {targetingRuleId: t, language: l}. For messages, the variable names differ
 * from the arguments they fill: the after variable supplies the after argument, and the pageCount
 * variable supplies the first argument. For example, pageCount 20 becomes first: 20.
 */
object VisitorMessagesFromTargetingRuleQuerySelections {
    /**
     * Both connection fields select __typename alongside the fragment, and the fragment applies
     * only when that name is ConversationMessageConnection. VisitorMessagesQuerySelections uses
     * the same VisitorMessagesSelections list, so a change to it alters the shape read in both
     * queries. proactiveBotMessages carries no after or first argument in this selection.
     */
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "conversationsVisitorMessages",
            type = ConversationsVisitorMessages.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        Query.conversationsVisitorMessagesInput
                    ).value(
                        value = mapOf(
                            "targetingRuleId" to CompiledVariable(name = "targetingRuleId"),
                            "language" to CompiledVariable(name = "language")
                        )
                    ).build()
                )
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
                        ).build(),
                    CompiledField.Builder(
                        name = "proactiveBotMessages",
                        type = ConversationMessageConnection.type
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
