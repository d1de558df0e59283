/*
 * Selects a site address as three nullable strings plus an optional location object. The location
 * goes through a private list that reads __typename and applies the Geolocation fragment, so its
 * fields are defined in GeolocationFragmentSelections, not here.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Geolocation
import com.elsavia.apollo.queries.type.GraphQLString

public object PurchaseSiteAddressFragmentSelections {
  /**
   * Initialized before __root, which holds a reference to it; when location is null, this
   * sub-selection has nothing to read.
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
   * Every field here, location included, may be null.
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
