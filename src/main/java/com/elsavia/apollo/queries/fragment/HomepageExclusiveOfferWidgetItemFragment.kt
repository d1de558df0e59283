/*
 * Holds one exclusive offer widget item: a product, an optional start date, a status and a title,
 * with the product carrying its __typename beside a ProductLightFragment.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.HomepageExclusiveOfferWidgetItemStatus

data class HomepageExclusiveOfferWidgetItemFragment(
  val product: Product,
  val startDate: BLGOffsetDateTime?,
  val status: HomepageExclusiveOfferWidgetItemStatus,
  val title: String
) : Fragment.Data {
  data class Product(
    val __typename: String,
    val productLightFragment: ProductLightFragment
  )
}
