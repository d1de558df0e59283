/*
 * Describes the createChatbotThread mutation for Apollo: the root field takes the input variable
 * and returns a ChatbotThread, whose fields come from ChatbotThreadFragmentSelections through a
 * fragment on that type.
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

object CreateChatbotThreadMutationSelections {
  /**
   * Built before __root, which captures it at initialization. __typename lets the result's
   * concrete type be checked against the fragment's ChatbotThread condition.
   */
  private val __createChatbotThread: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatbotThread",
      possibleTypes = listOf("ChatbotThread")
    ).selections(
      selections = ChatbotThreadFragmentSelections.__root
    ).build()
  )

  /**
   * The type is a non-null object, so a null createChatbotThread in the response does not fit this
   * selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createChatbotThread",
      type = ChatbotThread.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Mutation.__createChatbotThread_input
        ).value(CompiledVariable("input")).build()
      )).selections(__createChatbotThread).build()
  )
}
