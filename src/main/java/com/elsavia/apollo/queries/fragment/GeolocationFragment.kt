/*
 * Holds a latitude and longitude, either of which may be missing.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class GeolocationFragment(
        val lat: Double?,
        val lon: Double?
) : Fragment.Data
