/*
 * Describes, as Apollo compiled selections, everything a purchase detail fragment reads. Scalar
 * fields are selected directly. Each object field goes through a private list that pairs
 * __typename with an inline fragment, and that fragment delegates to another fragment's selections
 * object. __root is the only public list, and the six private lists exist only to build it.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.AnyPurchaseProduct
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.PurchaseDetailItemSequencer
import com.elsavia.apollo.queries.type.PurchaseInvoice
import com.elsavia.apollo.queries.type.PurchaseOrigin
import com.elsavia.apollo.queries.type.PurchaseReturnability

object PurchaseDetailFragmentSelections {
  /**
   * Each private list is declared above __root because object properties initialise in order, and
   * __root reads them while it is built. Pairing __typename with a fragment whose possibleTypes is
   * [Amount] means the Amount selections apply only when the returned object's __typename is
   * Amount.
   */
  private val __buybackPrice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    )
    .selections(AmountFragmentSelections.__root)
    .build()
  )

  /**
   * Applied to each element of the invoices list, not to the list itself. Both the list and its
   * entries may be null, and a null one has no selections read.
   */
  private val __invoices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseInvoice",
      possibleTypes = listOf("PurchaseInvoice")
    )
    .selections(PurchaseInvoiceFragmentSelections.__root)
    .build()
  )

  /**
   * The products field is typed AnyPurchaseProduct, so three inline fragments are listed and each
   * element's __typename picks which set applies. An element with __typename PurchaseDetailService
   * gets only the service selections, while one matching none of the three gets only __typename.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetailLoyalty",
      possibleTypes = listOf("PurchaseDetailLoyalty")
    )
    .selections(PurchaseDetailLoyaltyFragmentSelections.__root)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetailProduct",
      possibleTypes = listOf("PurchaseDetailProduct")
    )
    .selections(PurchaseDetailProductFragmentSelections.__root)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetailService",
      possibleTypes = listOf("PurchaseDetailService")
    )
    .selections(PurchaseDetailServiceFragmentSelections.__root)
    .build()
  )

  private val __purchaseOrigin: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseOrigin",
      possibleTypes = listOf("PurchaseOrigin")
    )
    .selections(PurchaseOriginFragmentSelections.__root)
    .build()
  )

  /**
   * Used for each element of sequencer, whose list and entries may both be null.
   */
  private val __sequencer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetailItemSequencer",
      possibleTypes = listOf("PurchaseDetailItemSequencer")
    )
    .selections(PurchaseDetailItemSequencerFragmentSelections.__root)
    .build()
  )

  /**
   * Same content as __buybackPrice, kept as a separate list for totalPrice; both reuse
   * AmountFragmentSelections.
   */
  private val __totalPrice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    )
    .selections(AmountFragmentSelections.__root)
    .build()
  )

  /**
   * Fields without notNull, such as buybackPrice, invoices, sequencer, status and totalPrice, may
   * be null in a valid response. products must be a non-null list whose entries are all non-null,
   * though it may be empty.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "barCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "buybackPrice",
      type = Amount.type
    )
    .selections(__buybackPrice)
    .build(),
    CompiledField.Builder(
      name = "date",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "invoices",
      type = PurchaseInvoice.type.list()
    )
    .selections(__invoices)
    .build(),
    CompiledField.Builder(
      name = "isCancelable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isLvbAppointmentUpdatable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mkpSaleId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "products",
      type =
          AnyPurchaseProduct.type.notNull().list().notNull()
    )
    .selections(__products)
    .build(),
    CompiledField.Builder(
      name = "purchaseOrigin",
      type = PurchaseOrigin.type.notNull()
    )
    .selections(__purchaseOrigin)
    .build(),
    CompiledField.Builder(
      name = "returnability",
      type = PurchaseReturnability.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sequencer",
      type = PurchaseDetailItemSequencer.type.list()
    )
    .selections(__sequencer)
    .build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "totalPrice",
      type = Amount.type
    )
    .selections(__totalPrice)
    .build(),
    CompiledField.Builder(
      name = "vendorAlreadyEvaluated",
      type = GraphQLBoolean.type
    ).build()
  )
}
