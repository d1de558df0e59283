/*
 * Represents a draft support case with two flags: whether intervention intake can be resumed and
 * whether the case can be cancelled.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportCaseStateFragment

// Draft
data class BLGSupportCaseStateDraft(
    val isInterventionIntakeResumable: Boolean,
    val isCancellable: Boolean
) : BLGSupportCaseState() {
    companion object {
        /**
         * Accepts only the draft branch of the state fragment.
         */
        fun from(dto: SupportCaseStateFragment.OnSupportCaseStateDraft): BLGSupportCaseStateDraft =
            BLGSupportCaseStateDraft(
                isInterventionIntakeResumable = dto.isInterventionIntakeResumable,
                isCancellable = dto.isCancellable
            )
    }
}
