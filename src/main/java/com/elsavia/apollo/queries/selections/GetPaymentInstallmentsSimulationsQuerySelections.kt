/*
 * Describes the selection set of the installment simulation query. The root field
 * getSimulationPaymentInstallments takes the amount and offerId variables and returns a non-null
 * list of non-null PaymentSimulationInstallment items. Each item selects __typename and a fragment
 * limited to PaymentSimulationInstallment, which brings in
 * PaymentInstallmentsSimulationFragmentSelections.__root.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.PaymentInstallmentsSimulationFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.PaymentSimulationInstallment
import com.elsavia.apollo.queries.type.Query

public object GetPaymentInstallmentsSimulationsQuerySelections {
  /**
   * Per-item selections; declared before __root because object properties initialize in
   * declaration order, and a list declared later would not yet exist when __root is built.
   */
  private val getSimulationPaymentInstallments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PaymentSimulationInstallment",
      possibleTypes = listOf(
        "PaymentSimulationInstallment"
      )
    ).selections(PaymentInstallmentsSimulationFragmentSelections.__root).build()
  )

  /**
   * Each argument takes its value from the operation variable named in its CompiledVariable, e.g.
   * the amount argument from the amount variable and offerId from offerId.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSimulationPaymentInstallments",
      type =
          PaymentSimulationInstallment.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__getSimulationPaymentInstallments_amount)
          .value(CompiledVariable("amount")).build(),
        CompiledArgument.Builder(Query.__getSimulationPaymentInstallments_offerId)
          .value(CompiledVariable("offerId")).build()
      )).selections(getSimulationPaymentInstallments)
      .build()
  )
}
