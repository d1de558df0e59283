/*
 * Holds one address as an immutable value that the response adapter fills from JSON and writes
 * back. Its eight non-null properties are exactly the fields that adapter requires.
 */
package com.elsavia.apollo.queries.fragment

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
    val localizationCode: String?,
    val region: String?
) : Fragment.Data
