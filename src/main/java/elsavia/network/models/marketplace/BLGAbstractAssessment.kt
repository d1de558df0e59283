/*
 * Sealed base of assessments: each subclass supplies a code and a label.
 */
package elsavia.network.models.marketplace

sealed class BLGAbstractAssessment {
    abstract val code: String
    abstract val label: String
}
