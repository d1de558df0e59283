/*
 * Lists the fields of a payment installments simulation fragment: scalar fields describing the
 * payment mode, term count and rate, plus five money fields, each read through the amount
 * fragment. The five private lists are identical, __typename plus an Amount inline fragment
 * spreading AmountFragmentSelections.__root, and each one is attached to one money field in
 * __root. They must stay above __root because object properties initialize in order.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLFloat
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString

public object PaymentInstallmentsSimulationFragmentSelections {
  /**
   * Sub-selection for firstMonthlyPayment; the four lists that follow have the same content, so a
   * change to the Amount fragment reaches all five money fields.
   */
  private val firstMonthlyPayment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    )
    .selections(AmountFragmentSelections.__root)
    .build()
  )

  private val amountPerMonth: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    )
    .selections(AmountFragmentSelections.__root)
    .build()
  )

  /**
   * financingCost uses the same Amount selection, while effectiveAnnualPercentageRate in __root is
   * a plain float rather than an Amount.
   */
  private val financingCost: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    )
    .selections(AmountFragmentSelections.__root)
    .build()
  )

  private val amountTotal: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    )
    .selections(AmountFragmentSelections.__root)
    .build()
  )

  /**
   * totalDueAmount and amountTotal are separate fields, each with its own copy of the same
   * sub-selection, so they are read independently.
   */
  private val totalDueAmount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    )
    .selections(AmountFragmentSelections.__root)
    .build()
  )

  /**
   * Only titlePaymentSimulationFreeOfCharge is nullable; every other field is non-null and must be
   * present in the response. Scalar fields and Amount fields are interleaved in the order the
   * fragment lists them.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "titlePaymentSimulationFreeOfCharge",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "codePaymentMode",
      type =
          GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "labelPaymentMode",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "termCount",
      type =
          GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "free",
      type =
          GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isHighlighted",
      type =
          GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstMonthlyPayment",
      type =
          Amount.type.notNull()
    )
    .selections(firstMonthlyPayment)
    .build(),
    CompiledField.Builder(
      name = "amountPerMonth",
      type =
          Amount.type.notNull()
    )
    .selections(amountPerMonth)
    .build(),
    CompiledField.Builder(
      name = "nbMonthlyPayment",
      type =
          GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "financingCost",
      type =
          Amount.type.notNull()
    )
    .selections(financingCost)
    .build(),
    CompiledField.Builder(
      name = "effectiveAnnualPercentageRate",
      type =
          GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amountTotal",
      type =
          Amount.type.notNull()
    )
    .selections(amountTotal)
    .build(),
    CompiledField.Builder(
      name = "totalDueAmount",
      type =
          Amount.type.notNull()
    )
    .selections(totalDueAmount)
    .build()
  )
}
