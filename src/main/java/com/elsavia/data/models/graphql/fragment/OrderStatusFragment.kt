/*
 * Fragment data holding a required integer status code and its text label.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class OrderStatusFragment(
    val code: Int,
    val label: String
) : Fragment.Data
