/*
 * Pairs a __typename with GenericReviewFragment data as one fragment model.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class TesterReviewFragment(
    val __typename: String,
    val genericReviewFragment: GenericReviewFragment
) : Fragment.Data
