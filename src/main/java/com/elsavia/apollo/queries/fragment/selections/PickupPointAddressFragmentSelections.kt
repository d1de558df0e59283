/*
 * Selects an address for a pickup point: locality, postal code and street as nullable strings,
 * plus a location object. The location's fields come from GeolocationFragmentSelections through a
 * private sub-selection, declared before __root so that it is initialised when __root is built.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Geolocation
import com.elsavia.apollo.queries.type.GraphQLString

object PickupPointAddressFragmentSelections {
  /**
   * Pairs a required __typename with the geolocation fragment, which applies only to the
   * Geolocation type.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Geolocation",
      possibleTypes = listOf(
        "Geolocation"
      )
    ).selections(
      selections = GeolocationFragmentSelections.__root
    ).build()
  )

  /**
   * Every field here is nullable, including location. When location is present, its __typename is
   * still required.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addressLocality",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = Geolocation.type
    ).selections(
      selections = __location
    ).build(),
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "streetAddress",
      type = GraphQLString.type
    ).build()
  )
}
