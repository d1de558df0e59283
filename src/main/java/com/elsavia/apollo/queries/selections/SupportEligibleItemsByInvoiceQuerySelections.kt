/*
 * Describes the compiled selection for the supportEligibleItemsByInvoice query, whose result can
 * be any of three concrete types: two error shapes that carry an invoiceId, and a success shape
 * that carries a list of items. Each branch gets its own private selection list, and these are
 * nested bottom-up into __supportEligibleItemsByInvoice and then __root, so each list has to be
 * declared before the one that embeds it. For example, a response whose __typename is
 * SupportInvoiceNotFoundError matches only the second fragment, so only its invoiceId is read.
 * Unlike the other roots here, the root field is nullable.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SupportItemFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SupportItem
import com.elsavia.apollo.queries.type.SupportItemsByInvoiceResult

object SupportEligibleItemsByInvoiceQuerySelections {
  /**
   * Fields read when the result is a SupportInvoiceIsMarketplaceError: just the non-null
   * invoiceId.
   */
  private val __onSupportInvoiceIsMarketplaceError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "invoiceId", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Fields read when the result is a SupportInvoiceNotFoundError; it matches the marketplace
   * branch field for field but stays a separate list.
   */
  private val __onSupportInvoiceNotFoundError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "invoiceId", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The selection for each element of items: __typename plus the shared SupportItem fragment.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "SupportItem", 
      possibleTypes = listOf("SupportItem")
    ).selections(
      selections = SupportItemFragmentSelections.__root
    ).build()
  )

  /**
   * items is a non-null list of non-null SupportItem, so an empty list is allowed but a null list
   * or null element is not.
   */
  private val __onSupportItemsByInvoiceSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items", 
      type = SupportItem.type.notNull().list().notNull()
    ).selections(
      selections = __items
    ).build()
  )

  /**
   * __typename is what picks the branch, since each inline fragment lists exactly one possible
   * type and only the matching one applies to a given response.
   */
  private val __supportEligibleItemsByInvoice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "SupportInvoiceIsMarketplaceError", 
      possibleTypes = listOf("SupportInvoiceIsMarketplaceError")
    ).selections(
      selections = __onSupportInvoiceIsMarketplaceError
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "SupportInvoiceNotFoundError", 
      possibleTypes = listOf("SupportInvoiceNotFoundError")
    ).selections(
      selections = __onSupportInvoiceNotFoundError
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "SupportItemsByInvoiceSuccess", 
      possibleTypes = listOf("SupportItemsByInvoiceSuccess")
    ).selections(
      selections = __onSupportItemsByInvoiceSuccess
    ).build()
  )

  /**
   * Takes invoiceId, lastname and user from variables of the same names; the type has no notNull,
   * so null is an accepted result.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportEligibleItemsByInvoice", 
      type = SupportItemsByInvoiceResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__supportEligibleItemsByInvoice_invoiceId
      ).value(CompiledVariable("invoiceId")
      ).build(), 
      CompiledArgument.Builder(
        Query.__supportEligibleItemsByInvoice_lastname
      ).value(CompiledVariable("lastname")
      ).build(), 
      CompiledArgument.Builder(
        Query.__supportEligibleItemsByInvoice_user
      ).value(CompiledVariable("user")
      ).build()
    )).selections(
      selections = __supportEligibleItemsByInvoice
    ).build()
  )
}
