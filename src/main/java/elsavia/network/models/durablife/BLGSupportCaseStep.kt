/*
 * Models one step of a support case, with its date, completion flag, kind and label, built from
 * the step fragment.
 */
package elsavia.network.models.durablife

import elsavia.network.adapters.BLGOffsetDateTime

import com.elsavia.apollo.queries.fragment.SupportCaseStepFragment

data class BLGSupportCaseStep(
    val date: BLGOffsetDateTime,
    val isDone: Boolean,
    val kind: BLGSupportCaseStepKind,
    val label: String
) {
    companion object {
        /**
         * Only the kind is converted, through BLGSupportCaseStepKind.from, and the other fields
         * pass through as they are.
         */
        fun from(dto: SupportCaseStepFragment): BLGSupportCaseStep =
            BLGSupportCaseStep(
                date = dto.date,
                isDone = dto.isDone,
                kind = BLGSupportCaseStepKind.from(dto.kind),
                label = dto.label
            )
    }
}
