/*
 * Describes, as Apollo compiled selections, the addAppointmentChatbotThread mutation: its one root
 * field, the variables that feed its arguments and the subfields it reads back. Apollo walks
 * __root to parse the response and to normalize it into its cache, and __root reuses the private
 * list declared above it.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.AddAppointmentChatbotFragmentSelections
import com.elsavia.apollo.queries.type.AppointmentChatbotThread
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Mutation

object AddAppointmentToChatbotThreadMutationSelections {
  /**
   * Kotlin initializes object properties in textual order, so this list must stay above __root,
   * which would otherwise capture null. __typename is selected so the response's concrete type can
   * be matched against the fragment's type condition.
   */
  private val __addAppointmentChatbotThread: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AppointmentChatbotThread",
      possibleTypes = listOf("AppointmentChatbotThread")
    ).selections(
      selections = AddAppointmentChatbotFragmentSelections.__root
    ).build()
  )

  /**
   * Both arguments are variable references, filled in from the operation's input and threadId
   * values when the field is resolved or cached.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addAppointmentChatbotThread",
      type = AppointmentChatbotThread.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Mutation.__addAppointmentChatbotThread_input
        ).value(CompiledVariable("input")).build(),
        CompiledArgument.Builder(
          Mutation.__addAppointmentChatbotThread_threadId
        ).value(CompiledVariable("threadId")).build()
      )).selections(__addAppointmentChatbotThread).build()
  )
}
