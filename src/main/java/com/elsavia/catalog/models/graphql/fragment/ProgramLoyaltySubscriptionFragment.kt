/*
 * Models one loyalty program subscription from a GraphQL response; only id and program are
 * non-null, and every other field may be absent.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import com.elsavia.catalog.models.graphql.type.ProgramLoyalty
import com.elsavia.catalog.models.graphql.type.StatusProgram
import org.threeten.bp.LocalDate

data class ProgramLoyaltySubscriptionFragment(
  val id: String,
  val program: ProgramLoyalty,
  val startDate: LocalDate?,
  val endDate: LocalDate?,
  val status: StatusProgram?,
  val birthdayCheck: BirthdayCheck?,
  val jackpot: Jackpot?,
  val terminable: Boolean?,
) : Fragment.Data {
  /**
   * Keeps __typename beside the nested fragment so that both can be written back into one JSON
   * object.
   */
  data class BirthdayCheck(
    val __typename: String,
    val programLoyaltyCheckFragment: ProgramLoyaltyCheckFragment,
  )

  data class Jackpot(
    val __typename: String,
    val jackpotFragment: JackpotFragment,
  )
}
