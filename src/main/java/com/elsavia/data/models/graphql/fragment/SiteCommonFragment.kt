/*
 * Holds a nullable text and URL pair read from a GraphQL fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SiteCommonFragment(
    val text: String?,
    val url: String?
) : Fragment.Data
