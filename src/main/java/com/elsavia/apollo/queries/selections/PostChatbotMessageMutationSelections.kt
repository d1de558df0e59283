/*
 * Describes the compiled selections for the postChatbotMessage mutation: it sends the input
 * variable and receives a non-null ChatbotThread whose fields come from the shared chatbot-thread
 * fragment, so the response carries the thread object rather than a scalar.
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
import com.elsavia.apollo.queries.type.Mutation

public object PostChatbotMessageMutationSelections {
  /**
   * __typename first, then the fragment spread restricted to ChatbotThread; this list must be
   * declared before __root, which embeds it.
   */
  private val __postChatbotMessage = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotThread",
      possibleTypes = listOf(
        "ChatbotThread"
      )
    ).selections(
      selections = ChatbotThreadFragmentSelections.__root
    ).build()
  )

  /**
   * Unlike the other two mutations in this package, this one selects subfields, because its result
   * is an object rather than a string or boolean.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postChatbotMessage",
      type = ChatbotThread.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__postChatbotMessage_input
      ).value(CompiledVariable("input")).build()
    )).selections(__postChatbotMessage).build()
  )
}
