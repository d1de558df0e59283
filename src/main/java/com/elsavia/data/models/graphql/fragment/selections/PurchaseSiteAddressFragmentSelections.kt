/*
 * Selects a site address as three nullable strings and an optional location. The location's
 * sub-fields come from GeolocationFragmentSelections through the private __location list, which
 * must be declared above __root because __root reads it during initialization.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Geolocation
import com.elsavia.data.models.graphql.type.GraphQLString

object PurchaseSiteAddressFragmentSelections {
  /**
   * __typename lets the runtime confirm that the location object is a Geolocation before applying
   * that fragment's fields. A null location skips this list entirely.
   */
  private val __location: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Geolocation",
        possibleTypes = listOf("Geolocation")
      ).selections(
        selections = GeolocationFragmentSelections.__root
      ).build()
    )

  /**
   * Every field here is nullable, so an address may arrive with any of its parts missing, or even
   * with all of them missing.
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
      ).selections(
        selections = __location
      ).build()
    )
}
