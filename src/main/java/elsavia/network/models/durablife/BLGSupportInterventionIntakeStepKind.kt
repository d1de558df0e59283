/*
 * Converts the GraphQL-generated intake step kind into an app enum with the same six constants by
 * matching each constant to its namesake.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.type.SupportInterventionIntakeStepKind

enum class BLGSupportInterventionIntakeStepKind {
    CONFIRMATION,
    CONTACT,
    HOME_APPOINTMENT,
    INIT,
    STORE_DEPOSIT_POINT,
    UNKNOWN__;

    companion object {
        /**
         * The when has no else branch, so adding a constant to the generated enum breaks
         * compilation here until it is mapped, and UNKNOWN__ is carried over like the rest.
         */
        fun from(dto: SupportInterventionIntakeStepKind): BLGSupportInterventionIntakeStepKind =
            when (dto) {
                SupportInterventionIntakeStepKind.CONFIRMATION -> CONFIRMATION
                SupportInterventionIntakeStepKind.CONTACT -> CONTACT
                SupportInterventionIntakeStepKind.HOME_APPOINTMENT -> HOME_APPOINTMENT
                SupportInterventionIntakeStepKind.INIT -> INIT
                SupportInterventionIntakeStepKind.STORE_DEPOSIT_POINT -> STORE_DEPOSIT_POINT
                SupportInterventionIntakeStepKind.UNKNOWN__ -> UNKNOWN__
            }
    }
}
