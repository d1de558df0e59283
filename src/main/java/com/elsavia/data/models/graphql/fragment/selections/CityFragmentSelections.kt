/*
 * Selects the zipCode, inseeCode, cityName and countryCode fields of the city fragment, all typed
 * String!, as a flat list of scalar leaves with no nested selections.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

public object CityFragmentSelections {
  /**
   * Being public, this list can be passed to selections() of another compiled fragment or field.
   */
  public val __root: List<CompiledSelection> = listOf(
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
