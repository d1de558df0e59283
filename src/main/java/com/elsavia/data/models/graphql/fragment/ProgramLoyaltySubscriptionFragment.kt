/*
 * Holds a parsed loyalty-program subscription fragment, where only id and program are guaranteed
 * and every other field may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.graphql.type.StatusProgram
import org.threeten.bp.LocalDate

data class ProgramLoyaltySubscriptionFragment(
  val id: String,
  val program: ProgramLoyalty,
  val startDate: LocalDate?,
  val endDate: LocalDate?,
  val status: StatusProgram?,
  val terminable: Boolean?,
  val birthdayCheck: BirthdayCheck?,
  val jackpot: Jackpot?,
  val totalEarnedCurrent: TotalEarnedCurrent?,
  val unsubscribed: Boolean?,
) : Fragment.Data {
  /**
   * Each nested class pairs the object's __typename with the fragment model parsed from that same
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

  data class TotalEarnedCurrent(
    val __typename: String,
    val programLoyaltyTotalEarnedCurrentFragment: ProgramLoyaltyTotalEarnedCurrentFragment,
  )
}
