/*
 * Holds one loyalty program subscription as a GraphQL fragment result; scalar fields sit directly
 * on the class, while three object fields each wrap another fragment alongside its __typename.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ProgramLoyalty
import com.elsavia.apollo.queries.type.StatusProgram

/**
 * Only id and program are non-null, so callers must handle null for every other field.
 */
data class ProgramLoyaltySubscriptionFragment(
  val id: String,
  val program: ProgramLoyalty,
  val startDate: BLGLocalDate?,
  val endDate: BLGLocalDate?,
  val status: StatusProgram?,
  val terminable: Boolean?,
  val birthdayCheck: BirthdayCheck?,
  val jackpot: Jackpot?,
  val totalEarnedCurrent: TotalEarnedCurrent?,
  val unsubscribed: Boolean?
) : Fragment.Data {
  /**
   * Each wrapper pairs the __typename string with the nested fragment it carries.
   */
  data class BirthdayCheck(
    val __typename: String,
    val programLoyaltyCheckFragment: ProgramLoyaltyCheckFragment
  )

  data class Jackpot(
    val __typename: String,
    val jackpotFragment: JackpotFragment
  )

  data class TotalEarnedCurrent(
    val __typename: String,
    val programLoyaltyTotalEarnedCurrentFragment: ProgramLoyaltyTotalEarnedCurrentFragment
  )
}
