/*
 * Selects a pickup point address as three optional strings, street, postal code and locality, plus
 * an optional location read through GeolocationFragmentSelections.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Geolocation
import com.elsavia.data.models.graphql.type.GraphQLString

object PickUpPointAddressFragmentSelections {
  /**
   * Pairs __typename with the Geolocation spread and sits above __root, so it exists when __root
   * nests it under location.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Geolocation",
      possibleTypes = listOf("Geolocation")
    ).selections(GeolocationFragmentSelections.__root).build()
  )

  /**
   * No field here has notNull(), so any of them, including location, may be null. A null location
   * skips the nested geolocation selections.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "streetAddress",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "addressLocality",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = Geolocation.type
    ).selections(__location).build()
  )
}
