/*
 * Holds one step of a purchase's progress sequence, built from its GraphQL fragment.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.PurchaseDetailItemSequencerFragment

data class BLGPurchaseDetailItemSequencer(
    val isComplete: Boolean,
    val isInProgress: Boolean,
    val label: String,
    val state: BLGStatusType?
) {
    companion object{
        /**
         * isComplete is read from the fragment's isCompleted, and a missing state stays null
         * instead of going through BLGStatusType.from.
         */
        fun from(dto: PurchaseDetailItemSequencerFragment) = BLGPurchaseDetailItemSequencer(
            isComplete = dto.isCompleted,
            isInProgress = dto.isInProgress,
            label = dto.label,
            state = dto.state?.let { BLGStatusType.from(it) }
        )
    }

}
