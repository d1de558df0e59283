/*
 * Holds a customer's loyalty-program data as an Apollo GraphQL fragment result, with nested
 * wrapper classes that pair an object's __typename with an AmountFragment or CheckFragment.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import org.threeten.bp.LocalDate

/**
 * The three amount wrappers are non-null, but the check lists may be null and may also contain
 * null entries, so readers must handle both.
 */
data class LoyaltyFragment(
  val customerId: String,
  val programCode: String?,
  val startDate: LocalDate?,
  val endDate: LocalDate?,
  val pointsToNextCheck: Int?,
  val amountToNextCheck: AmountToNextCheck,
  val points: Int?,
  val accumulatedAmount: AccumulatedAmount,
  val nextCheckAmount: NextCheckAmount,
  val availableChecks: List<AvailableCheck?>?,
  val futureChecks: List<FutureCheck?>?,
  val availableCard: AvailableCard?
) : Fragment.Data {
  /**
   * The three amount wrappers have the same shape and differ only in which field holds them.
   */
  data class AmountToNextCheck(
    public val __typename: String,
    public val amountFragment: AmountFragment
  )

  data class AccumulatedAmount(
    public val __typename: String,
    public val amountFragment: AmountFragment
  )

  data class NextCheckAmount(
    public val __typename: String,
    public val amountFragment: AmountFragment
  )

  data class AvailableCheck(
    public val __typename: String,
    public val checkFragment: CheckFragment
  )

  data class FutureCheck(
    public val __typename: String,
    public val checkFragment: CheckFragment
  )

  /**
   * Unlike the outer fragment, the card's programCode is non-null.
   */
  data class AvailableCard(
    public val cardId: String,
    public val programCode: String,
    public val startDate: LocalDate?,
    public val endDate: LocalDate?
  )
}
