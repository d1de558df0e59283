/*
 * Declares the Apollo selection for one simulated installment payment plan: scalar fields that
 * describe the payment mode and term, plus five money fields that each nest the shared Amount
 * fragment. Each money field has a private list holding __typename and an inline fragment on
 * Amount, and __root wires those lists to field names. The lists are declared above __root because
 * object properties initialize in order and __root reads them while it is built. Of the thirteen
 * fields in __root, only titlePaymentSimulationFreeOfCharge lacks notNull, so it is the only one
 * the selection allows to be null.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString

public object PaymentInstallmentsSimulationFragmentSelections {
  /**
   * Nested selection for firstMonthlyPayment. The four lists after it repeat this shape for
   * amountPerMonth, financingCost, amountTotal and totalDueAmount, so a change to how an amount is
   * read belongs in AmountFragmentSelections rather than in five places here.
   */
  private val __firstMonthlyPayment: List<CompiledSelection> = listOf(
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

  private val __amountPerMonth: List<CompiledSelection> = listOf(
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
   * Same content as the other Amount lists, kept separate so financingCost has its own nested
   * selection, independent of the other money fields.
   */
  private val __financingCost: List<CompiledSelection> = listOf(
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

  private val __amountTotal: List<CompiledSelection> = listOf(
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

  private val __totalDueAmount: List<CompiledSelection> = listOf(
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
   * Scalar fields carry no sub-selection, while each Amount field points at its own list above.
   * effectiveAnnualPercentageRate is the only Float, and codePaymentMode, termCount and
   * nbMonthlyPayment are the Int fields. An amount such as financingCost is read through
   * __financingCost and then through AmountFragmentSelections.__root.
   */
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "titlePaymentSimulationFreeOfCharge", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "codePaymentMode", 
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "labelPaymentMode", 
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "termCount", 
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "free", 
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isHighlighted", 
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "firstMonthlyPayment",
            type = Amount.type.notNull()
        ).selections(
       selections = __firstMonthlyPayment
     ).build(),
        CompiledField.Builder(
            name = "amountPerMonth",
            type = Amount.type.notNull()
        ).selections(
       selections = __amountPerMonth
     ).build(),
        CompiledField.Builder(
            name = "nbMonthlyPayment", 
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "financingCost",
            type = Amount.type.notNull()
        ).selections(
       selections = __financingCost
     ).build(),
        CompiledField.Builder(
            name = "effectiveAnnualPercentageRate", 
            type = GraphQLFloat.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "amountTotal",
            type = Amount.type.notNull()
        ).selections(
       selections = __amountTotal
     ).build(),
        CompiledField.Builder(
            name = "totalDueAmount",
            type = Amount.type.notNull()
        ).selections(
       selections = __totalDueAmount
     ).build()
  )
}
