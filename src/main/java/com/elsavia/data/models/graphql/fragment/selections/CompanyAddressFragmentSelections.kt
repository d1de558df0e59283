/*
 * Lists the fields of a company address. Only address, city and zipCode are typed String!.
 * cedexCode, cedexLabel, cityCode, complement, countryCode and postalBox are nullable strings and
 * can be missing. CompanyFragmentSelections spreads this list under its address field, and it has
 * no nested objects of its own.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

public object CompanyAddressFragmentSelections {
  /**
   * Every entry is a plain string leaf, so no entry calls selections().
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "address",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "cedexCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "cedexLabel",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "city",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "cityCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "complement",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "countryCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "postalBox",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "zipCode",
        type = GraphQLString.type.notNull()
      ).build()
  )
}
