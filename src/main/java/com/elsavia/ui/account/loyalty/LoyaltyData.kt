/*
 * Bundles the loyalty state: the current and next-tier programs, subscription and withdrawal
 * flags, date strings, birthday-check details, jackpots, current advantages and the next-tier
 * offer.
 */
package com.elsavia.ui.account.loyalty

import com.elsavia.data.models.graphql.type.ProgramLoyalty

/**
 * Only the two flags and currentAdvantages are non-null, and the dates and amounts stay unparsed
 * strings.
 */
data class LoyaltyData(
    val program: ProgramLoyalty?,
    val isUnsubscribed: Boolean,
    val nextTierProgram: ProgramLoyalty?,
    val startDate: String?,
    val endDate: String?,
    val subscriptionEndDate : String?,
    val isWithdrawalPeriod: Boolean,
    val birthdayCheckAmount: String?,
    val birthdayCheckExpirationDate : String?,
    val jackpotData: JackpotData?,
    val currentAdvantages: List<AdvantageDescription>,
    val nextTierOffer: NextTierOffer?,
    val totalEarnedCurrent: String?,
)
