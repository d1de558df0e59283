/*
 * Declares the selections for customerPaymentCards, a non-null list of non-null PaymentCard
 * objects whose fields come from PaymentCardFragmentSelections; the list may be empty but holds no
 * null entries.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.PaymentCardFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.PaymentCard

object GetCustomerPaymentCardsQuerySelections {
  private val __customerPaymentCards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "PaymentCard",
        possibleTypes = listOf("PaymentCard")
    ).selections(PaymentCardFragmentSelections.__root)
        .build()
  )

  /**
   * The type reads inside out: the first notNull() makes each card non-null, list() wraps the
   * cards, and the last notNull() makes the list itself required.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "customerPaymentCards",
        type = PaymentCard.type.notNull().list().notNull()
    ).selections(__customerPaymentCards)
        .build()
  )
}
