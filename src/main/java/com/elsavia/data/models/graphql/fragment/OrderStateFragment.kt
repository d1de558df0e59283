/*
 * Fragment data pairing a required event string with a required enabled flag.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class OrderStateFragment(
    val event: String,
    val enabled: Boolean
) : Fragment.Data
