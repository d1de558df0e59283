/*
 * Extension helpers that classify a ClubLoyalty by its program value, so callers don't compare
 * enum constants themselves.
 */
package com.elsavia.catalog.models.bff

import com.elsavia.catalog.models.graphql.type.ProgramLoyalty

fun ClubLoyalty.isClub() = this.program == ProgramLoyalty.CLUB

/**
 * Accepts a null receiver and returns false for it; only CLUB or CLUB_PLUS return true.
 */
val ClubLoyalty?.hasClub: Boolean
    get() = this != null && (isClub() || isClubPlus())

fun ClubLoyalty.isClubPlus() = this.program == ProgramLoyalty.CLUB_PLUS

fun ClubLoyalty.isInfinity() = this.program == ProgramLoyalty.INFINITY

/**
 * False for a null, NO_PROGRAM or UNKNOWN__ program, so INFINITY also counts as a program.
 */
val ClubLoyalty.hasProgram: Boolean
    get() = !(this.program == null || this.program == ProgramLoyalty.NO_PROGRAM ||
        this.program == ProgramLoyalty.UNKNOWN__)

/**
 * True when the program is NO_PROGRAM or UNKNOWN__ but a jackpot or birthday check remains; a null
 * program gives false.
 */
val ClubLoyalty.previousLoyaltyBenefits: Boolean
    get() = this.program != null && (
        this.program == ProgramLoyalty.NO_PROGRAM ||
            this.program == ProgramLoyalty.UNKNOWN__) &&
        (this.jackpot != null ||
            this.birthdayCheck != null)
