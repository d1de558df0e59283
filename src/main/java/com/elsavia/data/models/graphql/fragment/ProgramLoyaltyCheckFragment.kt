/*
 * Holds a loyalty program check: a required id and amount, an optional status and two optional
 * dates, with the amount wrapping a reusable amount fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.StatusProgram
import org.threeten.bp.LocalDate

data class ProgramLoyaltyCheckFragment(
  val id: String,
  val status: StatusProgram?,
  val amount: Amount,
  val expirationDate: LocalDate?,
  val burnDate: LocalDate?,
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment,
  )
}
