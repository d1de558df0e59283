/*
 * Describes the getChatbotThread query as one nullable root field. Its threadId argument is bound
 * to the threadId variable, and it selects __typename plus the ChatbotThread fragment selections.
 * The private nested list must precede __root, because object properties initialize in order.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.ChatbotThreadFragmentSelections
import com.elsavia.apollo.queries.type.ChatbotThread
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query

object GetChatbotThreadQuerySelections {
    /**
     * The fragment has one possible type, so its fields apply whenever __typename is
     * ChatbotThread.
     */
    private val __getChatbotThread = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatbotThread", 
            possibleTypes = listOf("ChatbotThread")
        ).selections(ChatbotThreadFragmentSelections.__root).build()
    )

    /**
     * The nullable type lets the response carry null for a thread id that yields no thread. The
     * variable name must match the operation's declaration.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "getChatbotThread", 
            type = ChatbotThread.type
        ).arguments(listOf(
            CompiledArgument.Builder(Query.__getChatbotThread_threadId)
                .value(CompiledVariable("threadId")).build()
        )).selections(__getChatbotThread).build()
    )
}
