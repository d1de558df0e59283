/*
 * Holds where a purchase came from: optional origin text and a required PurchaseOriginType.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.PurchaseOriginType

data class PurchaseOriginFragment(
  val origin: String?,
  val purchaseType: PurchaseOriginType
) : Fragment.Data
