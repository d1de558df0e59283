/*
 * Declares the result of a user field validation fragment as a required success flag plus the
 * error messages that go with it.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object UserFieldValidationFragmentSelections {
  /**
   * errors is a non-null list of non-null strings, so a valid field gives an empty list rather
   * than null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errors",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "isSuccess",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
