/*
 * Holds a review's positive and negative vote counts, built from an Apollo feedback fragment.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.GenericReviewFragment

data class BLGFeedback(
    val nbNegativeVotes: Int = 0,
    val nbPositiveVotes: Int = 0,
) {
    companion object {
        /**
         * A null dto or a null nested fragment gives zero for each count, so the result is never
         * null.
         */
        fun from(dto: GenericReviewFragment.Feedback?): BLGFeedback {
            return BLGFeedback(
                nbNegativeVotes = dto?.reviewFeedbackFragment?.nbNegativeVotes ?: 0,
                nbPositiveVotes = dto?.reviewFeedbackFragment?.nbPositiveVotes ?: 0
            )
        }
    }
}
