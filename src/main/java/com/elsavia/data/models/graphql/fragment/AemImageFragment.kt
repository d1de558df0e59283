/*
 * Holds an image's URL, which may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class AemImageFragment(
    val url: String?
) : Fragment.Data
