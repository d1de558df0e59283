/*
 * Holds a required image URL and an optional redirect URL as fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ServicePushFragment(
    val imageUrl: String,
    val redirectUrl: String?,
) : Fragment.Data
