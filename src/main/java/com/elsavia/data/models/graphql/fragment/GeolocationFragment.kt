/*
 * Holds a latitude and longitude pair, either of which may be absent.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class GeolocationFragment(
    val lat: Double?,
    val lon: Double?) : Fragment.Data
