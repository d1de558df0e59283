/*
 * Holds a purchase's optional origin text and its required PurchaseOriginType value.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.PurchaseOriginType

data class PurchaseOriginFragment(
  val origin: String?,
  val purchaseType: PurchaseOriginType
) : Fragment.Data
