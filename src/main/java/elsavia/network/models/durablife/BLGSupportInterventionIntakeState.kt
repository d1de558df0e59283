/*
 * Builds intake progress from its GraphQL fragment: an optional current step kind and the list of
 * steps, each unwrapped to its nested fragment and converted in order.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment

data class BLGSupportInterventionIntakeState(
    val currentStep: BLGSupportInterventionIntakeStepKind?,
    val steps: List<BLGSupportInterventionIntakeStep>,
) {
    companion object {
        /**
         * A null currentStep stays null.
         */
        fun from(dto: SupportInterventionIntakeStateFragment) = BLGSupportInterventionIntakeState(
            currentStep = dto.currentStep?.let { BLGSupportInterventionIntakeStepKind.from(it) },
            steps = dto.steps.map { BLGSupportInterventionIntakeStep.from(it.supportInterventionIntakeStepFragment) },
        )
    }
}
