/*
 * Holds the Apollo ObjectType descriptor for the schema type DeliveryDateEstimateInfo, built
 * without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class DeliveryDateEstimateInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeliveryDateEstimateInfo").build()
  }
}
