/*
 * Holds a picto's required picture URL and its optional text.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class AdvancedPictoFragment(
    val pictureUrl: String,
    val text: String?
) : Fragment.Data
