/*
 * Holds one loyalty check from a GraphQL response: a required id, check type and amount, plus an
 * optional status and two optional dates. Amount pairs the object's __typename with its
 * AmountFragment data.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import com.elsavia.catalog.models.graphql.type.CheckType
import com.elsavia.catalog.models.graphql.type.StatusProgram
import org.threeten.bp.LocalDate

data class ProgramLoyaltyCheckFragment(
  val id: String,
  val status: StatusProgram?,
  val birthdayCheckType: CheckType,
  val amount: Amount,
  val expirationDate: LocalDate?,
  val burnDate: LocalDate?
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment
  )
}
