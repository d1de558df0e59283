/*
 * Holds a card's expiry month, year and expired flag, each of which may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ExpiryCardInformationFragment(
    val month: String?,
    val year: String?,
    val isExpired: Boolean?,
) : Fragment.Data
