/*
 * Carries just the code and label of the sealed base.
 */
package elsavia.network.models.marketplace

data class BLGBooleanAssessment(
    override val code: String,
    override val label: String,
) : BLGAbstractAssessment()
