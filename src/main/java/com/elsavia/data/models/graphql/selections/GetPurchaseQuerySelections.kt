/*
 * Describes the getPurchase query as a tree of compiled selections. The root field takes three
 * arguments from variables and returns a nullable PurchaseDetailResponse. Its selection mixes two
 * scalar fields, date and id, with four object fields, each of which delegates to its own fragment
 * selections for the billing address, payment method, purchase lines and summary. The per-object
 * lists are built first, combined in __getPurchase, and then wrapped by __root.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.BillingAddressFragmentSelections
import com.elsavia.data.models.graphql.fragment.selections.PaymentMethodPurchaseDetailFragmentSelections
import com.elsavia.data.models.graphql.fragment.selections.PurchaseDetailFragmentSelections
import com.elsavia.data.models.graphql.fragment.selections.PurchaseSummaryFragmentSelections
import com.elsavia.data.models.graphql.type.BillingAddress
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.PaymentMethodPurchaseDetail
import com.elsavia.data.models.graphql.type.PurchaseDetail
import com.elsavia.data.models.graphql.type.PurchaseDetailResponse
import com.elsavia.data.models.graphql.type.PurchaseSummary
import com.elsavia.data.models.graphql.type.Query

internal object GetPurchaseQuerySelections {
  /**
   * Each object-level list in this file follows one pattern: it requests __typename, then a
   * fragment whose single possible type is the field's type. The fragment's fields therefore apply
   * whenever the returned __typename matches that type.
   */
  private val __billingAddress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "BillingAddress", 
      possibleTypes = listOf("BillingAddress")
    ).selections(BillingAddressFragmentSelections.__root).build()
  )

  /**
   * Used for each element of the paymentMethod list rather than for the list itself.
   */
  private val __paymentMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PaymentMethodPurchaseDetail", 
      possibleTypes = listOf("PaymentMethodPurchaseDetail")
    ).selections(PaymentMethodPurchaseDetailFragmentSelections.__root).build()
  )

  private val __purchases: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetail", 
      possibleTypes = listOf("PurchaseDetail")
    ).selections(PurchaseDetailFragmentSelections.__root).build()
  )

  private val __summary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PurchaseSummary", 
      possibleTypes = listOf("PurchaseSummary")
    ).selections(PurchaseSummaryFragmentSelections.__root).build()
  )

  /**
   * Nullability differs per field. billingAddress, date, id and summary may be null. paymentMethod
   * may be null as a list but holds no null items. purchases must be a list, possibly empty, with
   * no null items.
   */
  private val __getPurchase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "billingAddress", 
      type = BillingAddress.type
    ).selections(__billingAddress).build(), 
    CompiledField.Builder(
      name = "date", 
      type = LocalDate.type
    ).build(), 
    CompiledField.Builder(
      name = "id", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "paymentMethod", 
      type = PaymentMethodPurchaseDetail.type.notNull().list()
    ).selections(__paymentMethod).build(), 
    CompiledField.Builder(
      name = "purchases", 
      type = PurchaseDetail.type.notNull().list().notNull()
    ).selections(__purchases).build(), 
    CompiledField.Builder(
      name = "summary", 
      type = PurchaseSummary.type
    ).selections(__summary).build()
  )


  /**
   * The status argument is filled from the variable filterPurchaseStatus, not from one named
   * status, so this string must match that variable's name in the operation. The id and isMother
   * arguments use variables named like themselves.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPurchase", 
      type = PurchaseDetailResponse.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          Query.__getPurchase_id
        ).value(
            CompiledVariable("id")
        ).build(), 
        CompiledArgument.Builder(
          Query.__getPurchase_isMother
        ).value(
            CompiledVariable("isMother")
        ).build(), 
        CompiledArgument.Builder(
          Query.__getPurchase_status
        ).value(
            CompiledVariable("filterPurchaseStatus")
        ).build()
      )).selections(__getPurchase).build()
  )
}
