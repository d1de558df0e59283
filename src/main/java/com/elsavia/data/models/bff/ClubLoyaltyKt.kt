/*
 * Derives flags and numbers from a ClubLoyalty: which program it is in, jackpot progress, the
 * summed jackpot amount and whether any money is held. Several properties build on others, so
 * hasMoney feeds previousLoyaltyBenefits and hasJackpot guards the jackpot reads.
 */
@file:JvmName("ClubLoyaltyKt")

package com.elsavia.data.models.bff

import com.elsavia.data.models.graphql.type.ProgramLoyalty

// Returned when the first level maximum can't be computed
val unknownFistLevelMax = -1

val ClubLoyalty.isInfinity: Boolean
    get() = this.program == ProgramLoyalty.INFINITY

val ClubLoyalty.isClubPlus: Boolean
    get() = this.program == ProgramLoyalty.CLUB_PLUS

val ClubLoyalty.isClub: Boolean
    get() = this.program == ProgramLoyalty.CLUB

val ClubLoyalty.hasProgram
    get() = this.program != null && this.program != ProgramLoyalty.NO_PROGRAM && this.program != ProgramLoyalty.UNKNOWN__

/**
 * This is the exact complement of hasProgram: null, NO_PROGRAM and UNKNOWN__ all count as no
 * program.
 */
val ClubLoyalty.isNoProgram: Boolean
    get() = this.program == null || this.program == ProgramLoyalty.NO_PROGRAM || this.program == ProgramLoyalty.UNKNOWN__

val ClubLoyalty?.hasClub: Boolean
    get() = this?.run {
        isClub || isClubPlus
    } ?: false

val ClubLoyalty.hasJackpot: Boolean
    get() = this.jackpot != null

val ClubLoyalty.hasSubJackpot: Boolean
    get() = this.jackpot != null && !this.jackpot.subJackpots.isNullOrEmpty()

val ClubLoyalty.isFirstLevelReached: Boolean
    get() = this.hasJackpot && this.jackpot!!.missingPointsForActivation <= 0

/**
 * Adds each sub-jackpot value to the main one and keeps the main currency; for example, 10.0 plus
 * sub-jackpots 2.5 and 1.5 gives 14.0.
 */
val ClubLoyalty.totalJackpotAmount: Amount?
    get() = jackpot?.run {
        var value = this.amount.value
        this.subJackpots?.forEach { value += it.amount.value }
        Amount(
            value,
            this.amount.currency
        )
    }

/**
 * Points plus the missing remainder gives the first-level threshold, for example 120 + 80 = 200;
 * once the level is reached, or with no jackpot, it returns -1.
 */
val ClubLoyalty.maxFirstLevelPoints: Int
    get() = when {
        this.hasJackpot && this.jackpot!!.missingPointsForActivation > 0 ->
            this.jackpot.run {
                points + missingPointsForActivation
            }

        else -> unknownFistLevelMax
    }


/**
 * True only for a non-null program with no active membership that still holds jackpot, sub-jackpot
 * or birthday money.
 */
val ClubLoyalty.previousLoyaltyBenefits: Boolean
    get() = this.program != null && (this.program == ProgramLoyalty.NO_PROGRAM || this.program == ProgramLoyalty.UNKNOWN__) && this.hasMoney

val ClubLoyalty?.hasMoney: Boolean
    get() = this?.run {
        val hasJackpot = hasJackpot && this.jackpot?.amount?.value!! > 0
        val hasSubJackpot = hasSubJackpot && (this.jackpot?.subJackpots?.firstOrNull { it.amount.value > 0 } != null)
        val hasBirthdayAmount = (this.birthdayCheck?.amount?.value ?: 0.0) > 0
        return hasJackpot || hasSubJackpot || hasBirthdayAmount
    } ?: false
