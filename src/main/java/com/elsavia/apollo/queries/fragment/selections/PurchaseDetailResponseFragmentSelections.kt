/*
 * Builds the selection tree for the purchase detail response fragment: the top-level fields of a
 * purchase response plus four nested objects. Each nested object goes through a private list that
 * reads __typename and applies a one-type fragment from another selections object. Because
 * purchases points at PurchaseDetailFragmentSelections, this tree also pulls in everything that
 * fragment selects, so a change there widens this response too.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.BillingAddress
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.PaymentMethodPurchaseDetail
import com.elsavia.apollo.queries.type.PurchaseDetail
import com.elsavia.apollo.queries.type.PurchaseSummary

/**
 * As in the other selection objects, the private lists must stay above __root, because properties
 * initialize in declaration order.
 */
public object PurchaseDetailResponseFragmentSelections {
  /**
   * Sub-selection for the nullable billingAddress object, delegating to
   * BillingAddressFragmentSelections.
   */
  private val __billingAddress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BillingAddress",
      possibleTypes = listOf(
        "BillingAddress"
      )
    ).selections(
      selections = BillingAddressFragmentSelections.__root
    ).build()
  )

  /**
   * Applies to each item of paymentMethod, whose type [PaymentMethodPurchaseDetail!] allows a null
   * list but no null entries.
   */
  private val __paymentMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PaymentMethodPurchaseDetail",
      possibleTypes = listOf(
        "PaymentMethodPurchaseDetail"
      )
    ).selections(
      selections = PaymentMethodPurchaseDetailFragmentSelections.__root
    ).build()
  )

  /**
   * Per-item selection for purchases, the only required list at this level: [PurchaseDetail!]!
   * rejects both a missing list and null entries.
   */
  private val __purchases: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetail",
      possibleTypes = listOf(
        "PurchaseDetail"
      )
    ).selections(
      selections = PurchaseDetailFragmentSelections.__root
    ).build()
  )

  /**
   * Same pattern for the nullable summary object, delegating to PurchaseSummaryFragmentSelections.
   */
  private val __summary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseSummary",
      possibleTypes = listOf(
        "PurchaseSummary"
      )
    ).selections(
      selections = PurchaseSummaryFragmentSelections.__root
    ).build()
  )

  /**
   * Only purchases is non-null here; billingAddress, date, id, paymentMethod and summary may all
   * come back null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "billingAddress",
      type = BillingAddress.type
    ).selections(
      selections = __billingAddress
    ).build(),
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
    ).selections(
      selections = __paymentMethod
    ).build(),
    CompiledField.Builder(
      name = "purchases",
      type = PurchaseDetail.type.notNull().list().notNull()
    ).selections(
      selections = __purchases
    ).build(),
    CompiledField.Builder(
      name = "summary",
      type = PurchaseSummary.type
    ).selections(
      selections = __summary
    ).build()
  )
}
