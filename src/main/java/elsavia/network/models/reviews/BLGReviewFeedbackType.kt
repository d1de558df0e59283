/*
 * Maps the app's review feedback choices onto the ReviewFeedbackType values used as query input.
 */
package elsavia.network.models.reviews

import com.elsavia.apollo.queries.type.ReviewFeedbackType

enum class BLGReviewFeedbackType {
  POSITIVE,
  NEGATIVE,
  INAPPROPRIATE_CONTENT,
  ;

  fun toInputType(): ReviewFeedbackType =
    when (this) {
      POSITIVE -> ReviewFeedbackType.POSITIVE_FEEDBACK
      NEGATIVE -> ReviewFeedbackType.NEGATIVE_FEEDBACK
      INAPPROPRIATE_CONTENT -> ReviewFeedbackType.INAPPROPRIATE
    }
}
