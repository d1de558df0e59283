/*
 * Turns an order's marketplace assessments query result into an evaluation form of boolean and
 * grade assessments.
 */
package elsavia.network.models.marketplace

import com.elsavia.apollo.queries.GetMarketplaceAssessmentsByOrderIdQuery

data class BLGMarketplaceEvaluationForm(
    val assessments: List<BLGAbstractAssessment>
) {
    companion object {
        fun from(dto: GetMarketplaceAssessmentsByOrderIdQuery.GetMarketplaceAssessmentsByOrderId): BLGMarketplaceEvaluationForm {
            // The boolean variant is checked first, so it wins if both are set; otherwise the
            // grade variant is used, and entries with neither are dropped by mapNotNull, so the
            // list may be shorter than the input.
            val assessments = dto.assessments.mapNotNull { assessment ->
                assessment.onMarketplaceBooleanAssessment?.let {
                    BLGBooleanAssessment(
                        code = it.marketplaceBooleanAssessmentFragment.code,
                        label = it.marketplaceBooleanAssessmentFragment.label,
                    )
                } ?: assessment.onMarketplaceGradeAssessment?.let {
                    BLGGradeAssessment(
                        code = it.marketplaceGradeAssessmentFragment.code,
                        label = it.marketplaceGradeAssessmentFragment.label,
                    )
                }
            }
            return BLGMarketplaceEvaluationForm(assessments = assessments)
        }
    }
}
