/*
 * Holds a check's identifier, amount, validity dates and an optional used amount and use date;
 * each amount wraps an AmountFragment together with its __typename.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import org.threeten.bp.LocalDate

data class CheckFragment(
    val checkId: String,
    val amount: Amount,
    val usedAmount: UsedAmount?,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val usedDate: LocalDate?
) : Fragment.Data {
  data class Amount(
      val __typename: String,
      val amountFragment: AmountFragment
  )

  data class UsedAmount(
      val __typename: String,
      val amountFragment: AmountFragment
  )
}
