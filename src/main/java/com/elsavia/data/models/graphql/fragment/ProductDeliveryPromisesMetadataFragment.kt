/*
 * Holds delivery promise metadata: a delivery context carrying the dematerialized gift card flag,
 * and a date estimate whose reason may be null while its estimated flag is required.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.DeliveryEstimatedDateReason

data class ProductDeliveryPromisesMetadataFragment(
  val deliveryContextInfo: DeliveryContextInfo,
  val deliveryDateEstimateInfo: DeliveryDateEstimateInfo
) : Fragment.Data {
  data class DeliveryContextInfo(
    val isGiftCardDematerialized: Boolean
  )

  data class DeliveryDateEstimateInfo(
    val estimatedDateReason: DeliveryEstimatedDateReason?,
    val isEstimatedDate: Boolean
  )
}
