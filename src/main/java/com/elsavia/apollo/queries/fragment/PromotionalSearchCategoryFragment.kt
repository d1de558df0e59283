/*
 * Holds one promotional search category from a GraphQL response, with a required format, name and
 * redirect URL and an optional label and image.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGUri

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.PromotionalSearchCategoryFormat

data class PromotionalSearchCategoryFragment(
  val accessibilityLabel: String?,
  val format: PromotionalSearchCategoryFormat,
  val imageURL: BLGUri?,
  val name: String,
  val redirectUrl: BLGUri,
) : Fragment.Data
