/*
 * Builds the selection tree for a purchase detail. __root lists scalar and object fields, and each
 * object field points to a private list. Each of those lists selects __typename plus a fragment
 * whose fields come from another object's __root. Apollo walks this tree over response data and
 * uses each object's __typename to decide whether a fragment's fields apply. The private lists sit
 * above __root because an object's property initializers run in declaration order, and __root
 * reads them while it is being built.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.AnyPurchaseProduct
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.PurchaseDetailItemSequencer
import com.elsavia.data.models.graphql.type.PurchaseInvoice
import com.elsavia.data.models.graphql.type.PurchaseOrigin
import com.elsavia.data.models.graphql.type.PurchaseReturnability

object PurchaseDetailFragmentSelections {
  /**
   * Selecting __typename lets the Amount fragment be matched: when the object's __typename is
   * Amount, the fields in AmountFragmentSelections.__root are read as well.
   */
  private val buybackPrice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
        selections = AmountFragmentSelections.__root
    ).build()
  )

  /**
   * Applied to each element of the invoices list. Every non-null invoice is matched against the
   * PurchaseInvoice type condition.
   */
  private val invoices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseInvoice",
      possibleTypes = listOf("PurchaseInvoice")
    ).selections(
        selections = PurchaseInvoiceFragmentSelections.__root
    ).build()
  )

  /**
   * This is the only polymorphic branch here, because AnyPurchaseProduct stands for three concrete
   * types. A product whose __typename is PurchaseDetailService, for example, appears in
   * possibleTypes and gets the AnyPurchaseProduct fragment's fields. A type name outside the three
   * matches no fragment and keeps only __typename.
   */
  private val products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AnyPurchaseProduct",
      possibleTypes = listOf("PurchaseDetailProduct", "PurchaseDetailService", "PurchaseDetailLoyalty")
    ).selections(
        selections = AnyPurchaseProductFragmentSelections.__root
    ).build()
  )

  private val purchaseOrigin: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseOrigin",
      possibleTypes = listOf("PurchaseOrigin")
    ).selections(
        selections = PurchaseOriginFragmentSelections.__root
    ).build()
  )

  /**
   * Applied to every element of the sequencer list; each step's fields come from
   * PurchaseDetailItemSequencerFragmentSelections.__root.
   */
  private val sequencer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetailItemSequencer",
      possibleTypes = listOf("PurchaseDetailItemSequencer")
    ).selections(
        selections = PurchaseDetailItemSequencerFragmentSelections.__root
    ).build()
  )

  /**
   * Same shape as buybackPrice, with its own list so that each Amount field has a separate
   * selection.
   */
  private val totalPrice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
        selections = AmountFragmentSelections.__root
    ).build()
  )

  /**
   * The list wrappers set nullability. products is [AnyPurchaseProduct!]!, so the list must be
   * present and none of its entries may be null. invoices and sequencer only use list(), so both
   * the list and its entries may be null. purchaseOrigin, isCancelable, returnability, date and id
   * are required, while totalPrice, buybackPrice, status, barCode and mkpSaleId may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "barCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "buybackPrice",
      type = Amount.type
    ).selections(
        selections = buybackPrice
    ).build(),
    CompiledField.Builder(
      name = "date",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mkpSaleId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "invoices",
      type = PurchaseInvoice.type.list()
    ).selections(
        selections = invoices
    ).build(),
    CompiledField.Builder(
      name = "products",
      type = AnyPurchaseProduct.type.notNull().list().notNull()
    ).selections(
        selections = products
    ).build(),
    CompiledField.Builder(
      name = "purchaseOrigin",
      type = PurchaseOrigin.type.notNull()
    ).selections(
        selections = purchaseOrigin
    ).build(),
    CompiledField.Builder(
      name = "sequencer",
      type = PurchaseDetailItemSequencer.type.list()
    ).selections(
        selections = sequencer
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "totalPrice",
      type = Amount.type
    ).selections(
        selections = totalPrice
    ).build(),
    CompiledField.Builder(
      name = "isCancelable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "returnability",
      type = PurchaseReturnability.type.notNull()
    ).build()
  )
}
