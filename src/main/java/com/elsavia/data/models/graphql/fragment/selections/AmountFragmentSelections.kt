/*
 * Selection set of the amount fragment: a float value and a currencyCode string.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLString

object AmountFragmentSelections {
  /**
   * Both fields are notNull, so a matching amount always pairs a number with its code, for example
   * value 12.5 with currencyCode "EUR".
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currencyCode",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
