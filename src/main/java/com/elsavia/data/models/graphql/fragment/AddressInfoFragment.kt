/*
 * Holds one address as it appears in a GraphQL response, parsed and written by
 * AddressInfoFragmentImpl_ResponseAdapter; the non-null properties are exactly the keys that
 * adapter requires.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class AddressInfoFragment(
        val addressType: String,
        val city: String,
        val country: String,
        val id: Int?,
        val isDefault: Boolean,
        val civility: String,
        val firstName: String,
        val lastName: String,
        val address: String,
        val complement: String?,
        val suite1: String?,
        val suite2: String?,
        val phoneNumber: String?,
        val zipCode: String?,
        val canBeUpdated: Boolean?,
        val localizationCode: String?
) : Fragment.Data
