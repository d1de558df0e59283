/*
 * Immutable holder for one contact's fields, each of which may be null, exposed as GraphQL
 * fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class DeliveryContactFragment(
    val title: String?,
    val givenName: String?,
    val familyName: String?,
    val phoneNumber: String?,
    val email: String?
) : Fragment.Data
