/*
 * Describes the cart rules query. It returns two flags for a cart: whether mobile insurance can be
 * added, and whether the AppleCare+ service can be added for a given product. The root field takes
 * anonymousUserId and cartId, and the nested AppleCare+ flag takes its own productPimId. The
 * operation therefore draws on three variables at two levels of the tree.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.CartComputedRules
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.Query

public object GetCartComputedRulesQuerySelections {
  /**
   * canAddMobileInsuranceService is declared non-null, while canAddAppleCarePlusService may be
   * null. The second flag carries a field-level argument, so its answer depends on the product
   * passed in productPimId and not only on the cart.
   */
  private val __getCartComputedRules: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "canAddMobileInsuranceService",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "canAddAppleCarePlusService",
      type = GraphQLBoolean.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(CartComputedRules.__canAddAppleCarePlusService_productPimId).value(CompiledVariable("productPimId")).build()
    ))
    .build()
  )

  /**
   * The root result is declared non-null, unlike most other lookups here. Both cart identifiers
   * are bound as arguments of this field, next to productPimId, which is bound lower down.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getCartComputedRules",
      type = CartComputedRules.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__getCartComputedRules_anonymousUserId).value(CompiledVariable("anonymousUserId")).build(),
      CompiledArgument.Builder(Query.__getCartComputedRules_cartId).value(CompiledVariable("cartId")).build()
    ))
    .selections(__getCartComputedRules)
    .build()
  )
}
