/*
 * Same fields as BLGBooleanAssessment; only its type tells them apart.
 */
package elsavia.network.models.marketplace

data class BLGGradeAssessment(
    override val code: String,
    override val label: String,
) : BLGAbstractAssessment()
