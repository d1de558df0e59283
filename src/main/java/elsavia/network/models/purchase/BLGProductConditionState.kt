/*
 * Mirrors the generated ProductConditionState enum one to one, including its UNKNOWN__ fallback,
 * and adds a string key for each condition.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.type.ProductConditionState

/**
 * from enum ProductConditionState
 */
enum class BLGProductConditionState {
    CORRECT,
    EXCELLENT,
    GOOD,
    NEW,
    OTHER,
    VERY_GOOD,
    UNKNOWN__;

    companion object {
        /**
         * The when covers every generated constant with no else branch, so a constant added to the
         * generated enum breaks compilation here until it gets a case.
         */
        fun from(dto: ProductConditionState): BLGProductConditionState {
            return when (dto) {
                ProductConditionState.CORRECT -> CORRECT
                ProductConditionState.EXCELLENT -> EXCELLENT
                ProductConditionState.GOOD -> GOOD
                ProductConditionState.NEW -> NEW
                ProductConditionState.OTHER -> OTHER
                ProductConditionState.VERY_GOOD -> VERY_GOOD
                ProductConditionState.UNKNOWN__ -> UNKNOWN__
            }
        }
    }

    /**
     * OTHER and UNKNOWN__ both return "autre", so the two cannot be told apart from the result.
     */
    fun toPianoValue(): String {
        return when (this) {
            NEW -> "neuf"
            EXCELLENT -> "excellent_etat"
            VERY_GOOD -> "tres_bon_etat"
            GOOD -> "bon_etat"
            CORRECT -> "etat_correct"
            OTHER, UNKNOWN__ -> "autre"
        }
    }

}
