/*
 * Selects a compact, location-oriented view of a site: its id, type and active flag, plus only the
 * postal code, country and coordinates from its address. Unlike the other site selections, its
 * nested objects list their fields directly instead of spreading shared fragments, and they
 * request no __typename.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.Address
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLID
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Location

public object SiteGeoFragmentSelections {
  /**
   * lat and lon are both non-null floats, so any location returned carries both coordinates.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lat",
      type = CompiledNotNullType(GraphQLFloat.type)
    ).build(),
    CompiledField.Builder(
      name = "lon",
      type = CompiledNotNullType(GraphQLFloat.type)
    ).build()
  )

  /**
   * location is non-null and uses __location, which is why that list is declared first and already
   * holds its value here.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postalCode",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "addressCountry",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = CompiledNotNullType(Location.type)
    ).selections(__location).build()
  )

  /**
   * Every field in this selection, nested ones included, is wrapped in CompiledNotNullType, so no
   * value along this path may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "siteId",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "active",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = CompiledNotNullType(Address.type)
    ).selections(__address).build()
  )
}
