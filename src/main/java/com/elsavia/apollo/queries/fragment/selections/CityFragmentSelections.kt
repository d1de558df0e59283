/*
 * Lists the four fields read for a city fragment: zipCode, inseeCode, cityName and countryCode.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object CityFragmentSelections {
  /**
   * Every field is a required string with no sub-selection. Unlike the polymorphic lists in this
   * package, this one needs no __typename entry and no type-conditioned fragment.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "zipCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inseeCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cityName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "countryCode",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
