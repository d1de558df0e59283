/*
 * Holds an amount with its currency code; both are required.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class AmountFragment(
    val value: Double,
    val currencyCode: String
) : Fragment.Data
