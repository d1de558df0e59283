/*
 * Holds per-line cart fields, any of which may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class CartProductFragment(
    val offerId: String?,
    val lineItemId: String?,
    val isEligibleBuyback: Boolean?
) : Fragment.Data
