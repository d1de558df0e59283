/*
 * Describes the deleteUserAddress mutation for Apollo. Its single root field takes the addressId
 * variable and returns a non-null Boolean, so no nested selection list is needed.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.Mutation

public object DeleteUserAddressMutationSelections {
  /**
   * The Boolean is non-null, so a response always carries true or false for this field.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteUserAddress",
      type = GraphQLBoolean.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__deleteUserAddress_addressId)
          .value(CompiledVariable("addressId"))
          .build()
      ))
      .build()
  )
}
