/*
 * Holds a GraphQL location result: latitude, longitude and an optional distance.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class LocationFragment(
  val lat: Double,
  val lon: Double,
  val distance: Double?
) : Fragment.Data
