/*
 * Carries the chosen option's fields for sending, without description, highlights or kind.
 */
package elsavia.network.models.durablife

data class BLGSupportInterventionOptionInput(
    val code: String,
    val isQualireparApplied: Boolean,
    val isQualireparEligible: Boolean,
    val name: String,
    val price: BLGSupportInterventionPrice?,
)
