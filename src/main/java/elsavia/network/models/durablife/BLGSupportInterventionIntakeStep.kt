/*
 * Models one intake step as a done flag and a step kind, converted from its GraphQL fragment.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStepFragment

data class BLGSupportInterventionIntakeStep(
    val isDone: Boolean,
    val kind: BLGSupportInterventionIntakeStepKind,
) {
    companion object {
        /**
         * The kind is mapped without a null check, unlike currentStep in the state.
         */
        fun from(dto: SupportInterventionIntakeStepFragment) = BLGSupportInterventionIntakeStep(
            isDone = dto.isDone,
            kind = dto.kind.let { BLGSupportInterventionIntakeStepKind.from(it) },
        )
    }
}
