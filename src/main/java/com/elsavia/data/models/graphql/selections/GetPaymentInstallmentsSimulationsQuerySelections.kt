/*
 * Describes the getSimulationPaymentInstallments query as compiled selections. Its root field
 * takes amount and offerId from variables of the same names. It returns a non-null list of
 * non-null PaymentSimulationInstallment objects, and every list element is read through the same
 * nested selection: __typename plus the installment fragment's fields.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.PaymentInstallmentsSimulationFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.PaymentSimulationInstallment
import com.elsavia.data.models.graphql.type.Query

internal object GetPaymentInstallmentsSimulationsQuerySelections {
  /**
   * Applied to each element of the list, not to the list as a whole. The fragment matches only
   * objects whose __typename is PaymentSimulationInstallment.
   */
  private val __getSimulationPaymentInstallments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PaymentSimulationInstallment", 
      possibleTypes = listOf("PaymentSimulationInstallment")
    ).selections(PaymentInstallmentsSimulationFragmentSelections.__root).build()
  )


  /**
   * Because the type is notNull().list().notNull(), an empty list is a valid result, but a null
   * list or a null element is not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSimulationPaymentInstallments", 
      type = PaymentSimulationInstallment.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Query.__getSimulationPaymentInstallments_amount
        ).value(
            CompiledVariable("amount")
        ).build(), 
        CompiledArgument.Builder(
          Query.__getSimulationPaymentInstallments_offerId
        ).value(
            CompiledVariable("offerId")
        ).build()
      )).selections(__getSimulationPaymentInstallments).build()
  )
}
