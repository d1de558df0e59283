/*
 * Holds the recommendation type and widget id that the recommendation fragment adapter reads and
 * writes.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.ProductRecommendationType

data class ProductRecommendationFragment(
  val type: ProductRecommendationType,
  val widgetId: String,
) : Fragment.Data
