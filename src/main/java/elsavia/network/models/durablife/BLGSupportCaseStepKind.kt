/*
 * Mirrors the GraphQL step kind enum, one constant to one.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.type.SupportCaseStepKind

/**
 * Type d'étape
 */
enum class BLGSupportCaseStepKind {
    APPOINTMENT,
    DEFAULT,
    UNKNOWN__;

    companion object {
        /**
         * The when has no else branch, so it must list every SupportCaseStepKind constant, and a
         * new constant there stops this from compiling until it is mapped.
         */
        fun from(dto: SupportCaseStepKind): BLGSupportCaseStepKind =
            when (dto) {
                SupportCaseStepKind.APPOINTMENT -> APPOINTMENT
                SupportCaseStepKind.DEFAULT -> DEFAULT
                SupportCaseStepKind.UNKNOWN__ -> UNKNOWN__
            }
    }
}
