/*
 * Describes delivery promise metadata as two required nested objects. Their fields are listed
 * inline rather than through fragments, so neither sub-list selects __typename. The context info
 * holds one required boolean. The estimate info pairs a required isEstimatedDate flag with an
 * estimatedDateReason that may be null.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.DeliveryContextInfo
import com.elsavia.data.models.graphql.type.DeliveryDateEstimateInfo
import com.elsavia.data.models.graphql.type.DeliveryEstimatedDateReason
import com.elsavia.data.models.graphql.type.GraphQLBoolean

object ProductDeliveryPromisesMetadataFragmentSelections {
  private val __deliveryContextInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isGiftCardDematerialized",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * estimatedDateReason is nullable even though isEstimatedDate is required, so a reason may be
   * missing whichever value the flag takes.
   */
  private val __deliveryDateEstimateInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "estimatedDateReason",
      type = DeliveryEstimatedDateReason.type
    ).build(),
    CompiledField.Builder(
      name = "isEstimatedDate",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deliveryContextInfo",
      type = DeliveryContextInfo.type.notNull()
    ).selections(__deliveryContextInfo).build(),
    CompiledField.Builder(
      name = "deliveryDateEstimateInfo",
      type = DeliveryDateEstimateInfo.type.notNull()
    ).selections(__deliveryDateEstimateInfo).build()
  )
}
