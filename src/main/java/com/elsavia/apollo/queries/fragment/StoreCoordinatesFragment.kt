/*
 * Holds a latitude and a longitude, both non-null doubles, as the data of a GraphQL fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class StoreCoordinatesFragment(
  val latitude: Double,
  val longitude: Double,
) : Fragment.Data
