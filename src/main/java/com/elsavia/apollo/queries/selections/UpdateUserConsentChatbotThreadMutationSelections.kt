/*
 * Compiled selection for the updateUserConsentsChatbotThread mutation. It returns a non-null
 * Boolean, so no nested fields are selected.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

public object UpdateUserConsentChatbotThreadMutationSelections {
  /**
   * Two arguments, input and threadId, each take the variable of the same name. The field name as
   * written differs in spelling from the object name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserConsentsChatbotThread",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__updateUserConsentsChatbotThread_input
      ).value(CompiledVariable("input")
      ).build(),
      CompiledArgument.Builder(
        Mutation.__updateUserConsentsChatbotThread_threadId
      ).value(CompiledVariable("threadId")
      ).build()
    )).build()
  )
}
