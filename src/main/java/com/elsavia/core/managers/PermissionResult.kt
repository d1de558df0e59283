package com.elsavia.core.managers

enum class PermissionResult {
    GRANTED,
    DENIED,
    WILL_NOT_ASK_AGAIN,
    NOT_ASKED;

    val isGranted: Boolean
        get() = this == GRANTED

    /**
     * Precedence is WILL_NOT_ASK_AGAIN, then NOT_ASKED, then DENIED. GRANTED results only when
     * both are granted. The operation is commutative and associative, so results can be folded in
     * any order.
     */
    operator fun plus(other: PermissionResult): PermissionResult {
        return when {
            // Si l'une au moins est refusee et dont on ne peut demander
            this == WILL_NOT_ASK_AGAIN || other == WILL_NOT_ASK_AGAIN -> WILL_NOT_ASK_AGAIN
            // Si l'une au moins est pas encore demandee, on continue a proposer de demander
            this == NOT_ASKED || other == NOT_ASKED -> NOT_ASKED
            // Si les deux sont accordees
            this == GRANTED && other == GRANTED -> GRANTED
            // Sinon, au moins l'une est refusee
            else -> DENIED
        }
    }
}
