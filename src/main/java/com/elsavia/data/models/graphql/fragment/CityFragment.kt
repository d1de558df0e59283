/*
 * Holds a city's zip code, INSEE code, name and country code, all required.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class CityFragment(
    val zipCode: String,
    val inseeCode: String,
    val cityName: String,
    val countryCode: String,
) : Fragment.Data
