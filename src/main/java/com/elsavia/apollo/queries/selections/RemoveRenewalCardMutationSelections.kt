package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

public object RemoveRenewalCardMutationSelections {
  /**
   * Both arguments take variables with matching names: idJaltaLia and subscriptionType. The
   * result is a non-null Boolean, so there is no sub-selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeRenewalCard",
      type = GraphQLBoolean.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.__removeRenewalCard_idJaltaLia
        ).value(CompiledVariable("idJaltaLia")).build(),
        CompiledArgument.Builder(
          Mutation.__removeRenewalCard_subscriptionType
        ).value(CompiledVariable("subscriptionType")).build()
      )
    ).build()
  )
}
