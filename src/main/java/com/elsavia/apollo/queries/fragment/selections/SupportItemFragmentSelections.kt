/*
 * Describes, as an Apollo compiled-selection tree, which fields of a support item are read and the
 * GraphQL type of each. The public __root list holds the item's own scalar fields, and its three
 * object fields point to the private lists above it. Each of those lists selects __typename and
 * then spreads another fragment's __root. The private lists must stay declared before __root,
 * because the object initializes its properties in textual order and __root reads them while it is
 * built.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OffsetDateTime
import com.elsavia.apollo.queries.type.SupportCase
import com.elsavia.apollo.queries.type.SupportCaseCreationProcess
import com.elsavia.apollo.queries.type.SupportItemInvoice
import com.elsavia.apollo.queries.type.SupportProductInfo

object SupportItemFragmentSelections {
  /**
   * The invoice field is nullable, so this sub-selection applies only when an invoice is returned.
   * __typename is requested so the runtime can match it against possibleTypes before applying the
   * SupportItemInvoice fragment.
   */
  private val __invoice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportItemInvoice",
      possibleTypes = listOf(
        "SupportItemInvoice"
      )
    ).selections(selections =
        SupportItemInvoiceFragmentSelections.__root).build()
  )

  private val __openedCase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportCase",
      possibleTypes = listOf(
        "SupportCase"
      )
    ).selections(selections =
        SupportCaseFragmentSelections.__root).build()
  )

  /**
   * product is non-null in __root, so unlike invoice and openedCase this sub-selection always has
   * an object to apply to. Its fields come from SupportProductInfoFragmentSelections.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportProductInfo",
      possibleTypes = listOf(
        "SupportProductInfo"
      )
    ).selections(selections =
        SupportProductInfoFragmentSelections.__root).build()
  )

  /**
   * Type wrappers read inside out: documentUrls is GraphQLString.type.notNull().list(), i.e.
   * [String!], so the list itself may be null but no entry in it may be. caseCreationProcess,
   * invoice, openedCase and warrantyEndDate carry no notNull() and may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "buyingDate",
      type = OffsetDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(name = "caseCreationProcess", type =
        SupportCaseCreationProcess.type).build(),
    CompiledField.Builder(name = "invoice", type = SupportItemInvoice.type).selections(selections =
        __invoice).build(),
    CompiledField.Builder(
      name = "isEligibleInfinity",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(name = "openedCase", type =
        SupportCase.type).selections(selections = __openedCase).build(),
    CompiledField.Builder(
      name = "product",
      type = SupportProductInfo.type.notNull()
    ).selections(selections = __product).build(),
    CompiledField.Builder(
      name = "saleId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "saleLine",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(name = "warrantyEndDate", type =
        OffsetDateTime.type).build(),
    CompiledField.Builder(
      name = "documentUrls",
      type = GraphQLString.type.notNull().list()
    ).build()
  )
}
