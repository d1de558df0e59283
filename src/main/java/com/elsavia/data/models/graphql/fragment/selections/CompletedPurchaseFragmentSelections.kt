/*
 * Holds the Apollo selection tree for a completed purchase, using CompiledField and
 * CompiledFragment. It first reuses the generic purchase fields through an inline fragment. It
 * then adds the purchase-specific scalars and a products list. Each product is read through
 * __products, which hands off to CompletedPurchaseProductFragmentSelections.__root. __typename is
 * selected at each level so that each type condition can be checked against the concrete type the
 * response names.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.CompletedPurchaseProduct
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString

public object CompletedPurchaseFragmentSelections {
  /**
   * Applied to each element of products. The condition lists only CompletedPurchaseProduct, so the
   * product fields are spread when an element's __typename is CompletedPurchaseProduct.
   */
  private val __products: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "CompletedPurchaseProduct",
        possibleTypes = listOf("CompletedPurchaseProduct")
      ).selections(
        selections = CompletedPurchaseProductFragmentSelections.__root
      ).build()
  )

 /**
  * The GenericPurchase condition covers four concrete purchase types, so the shared purchase
  * fields are read for any of them. products is a non-null list of non-null items. invoiceUrls may
  * itself be null, but its items may not. nbProductsRemaining, canReportDeliveryIssue and
  * deliveryAddress may be null.
  */
 public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "GenericPurchase",
        possibleTypes = listOf("PendingPurchase", "LightPendingPurchase", "CompletedPurchase",
            "PurchaseDetail")
      ).selections(
        selections = GenericPurchaseFragmentSelections.__root
      ).build(),
      CompiledField.Builder(
        name = "products",
        type = CompletedPurchaseProduct.type.notNull().list().notNull()
      ).selections(
        selections = __products
      ).build(),
      CompiledField.Builder(
        name = "isMother",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "nbProductsRemaining",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "totalArticlesLabel",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "canReportDeliveryIssue",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "invoiceUrls",
        type = GraphQLString.type.notNull().list()
      ).build(),
      CompiledField.Builder(
        name = "deliveryAddress",
        type = GraphQLString.type
      ).build()
  )
}
