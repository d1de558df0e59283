/*
 * Converts a ProductConditionFragment into an app model by copying its text fields and mapping the
 * generated state enum through BLGProductConditionState.from.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.ProductConditionFragment

/**
 * from fragment ProductConditionFragment
 */
data class BLGProductCondition(
    val id: String,
    val label: String,
    val description: String?,
    val state: BLGProductConditionState,

    ) {
    companion object {
        /**
         * Description passes through as nullable, while state must be present to be mapped.
         */
        fun from(dto: ProductConditionFragment) =
            BLGProductCondition(
                id = dto.id,
                label = dto.label,
                description = dto.description,
                state = BLGProductConditionState.from(dto.state),
            )
    }
}
