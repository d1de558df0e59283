/*
 * Describes the CartComputedRules object type plus the productPimId argument definition used by
 * its canAddAppleCarePlusService field.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class CartComputedRules {
  companion object {
    val __canAddAppleCarePlusService_productPimId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
      name = "productPimId"
    ).build()

    val type: ObjectType = ObjectType.Builder("CartComputedRules").build()
  }
}
