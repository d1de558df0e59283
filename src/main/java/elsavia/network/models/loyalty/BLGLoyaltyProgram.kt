/*
 * Mirrors the API loyalty program enum one to one, so each ProgramLoyalty value converts to a
 * local constant and back without loss.
 */
package elsavia.network.models.loyalty

import com.elsavia.apollo.queries.type.ProgramLoyalty

enum class BLGLoyaltyProgram {
    CLUB,
    CLUB_PLUS,
    CLUB_PLUS_RENEW,
    INFINITY,
    NO_PROGRAM,
    UNKNOWN__;

    companion object {
        /**
         * The when has no else branch, so a constant added to either enum breaks the build until
         * both mappings cover it.
         */
        fun from(dto: ProgramLoyalty): BLGLoyaltyProgram = when (dto) {
            ProgramLoyalty.CLUB -> CLUB
            ProgramLoyalty.CLUB_PLUS -> CLUB_PLUS
            ProgramLoyalty.CLUB_PLUS_RENEW -> CLUB_PLUS_RENEW
            ProgramLoyalty.INFINITY -> INFINITY
            ProgramLoyalty.NO_PROGRAM -> NO_PROGRAM
            ProgramLoyalty.UNKNOWN__ -> UNKNOWN__
        }
    }

    /**
     * Inverse of from: from(x).toProgramLoyalty() returns x for every constant, including
     * UNKNOWN__.
     */
    fun toProgramLoyalty(): ProgramLoyalty = when (this) {
        CLUB -> ProgramLoyalty.CLUB
        CLUB_PLUS -> ProgramLoyalty.CLUB_PLUS
        CLUB_PLUS_RENEW -> ProgramLoyalty.CLUB_PLUS_RENEW
        INFINITY -> ProgramLoyalty.INFINITY
        NO_PROGRAM -> ProgramLoyalty.NO_PROGRAM
        UNKNOWN__ -> ProgramLoyalty.UNKNOWN__
    }
}
