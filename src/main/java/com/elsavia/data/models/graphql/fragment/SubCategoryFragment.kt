/*
 * Holds one sub-category parsed from a GraphQL response; its image and redirection URLs may be
 * null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SubCategoryFragment(
  val id: kotlin.String,
  val imageUrl: kotlin.String?,
  val label: kotlin.String,
  val siteUrlPathSlug: kotlin.String,
  val redirectionUrl: kotlin.String?,
) : Fragment.Data
