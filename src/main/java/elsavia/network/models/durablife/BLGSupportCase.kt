package elsavia.network.models.durablife

import elsavia.network.adapters.BLGOffsetDateTime
import com.elsavia.apollo.queries.fragment.SupportCaseFragment
import com.elsavia.apollo.queries.fragment.SupportCaseStateFragment

/**
 * steps keep the order of the fragment's list; appointment is null both when none is sent and when
 * its kind is not recognised.
 */
data class BLGSupportCase(
    /**
     * Current appointment linked to the technician callback
     */
    val appointment: BLGSupportCaseAppointment?,
    /**
     * Case's creation date/time
     */
    val creationDate: BLGOffsetDateTime,
    /**
     * ID of the case in the external system
     */
    val externalId: String,
    /**
     * ID of the case associated in the GraphQL server
     */
    val id: String,
    /**
     * Summary of the problem
     */
    val problemSummary: String?,
    /**
     * Product associated with the case's creation
     */
    val product: BLGSupportProductInfo,
    /**
     * Current state of the support case
     */
    val state: BLGSupportCaseState,
    /**
     * Steps of the support case
     */
    val steps: List<BLGSupportCaseStep>
) {
    companion object {

        /**
         * Build a [BLGSupportCase] from a GraphQL [SupportCaseFragment]
         */
        fun from(dto: SupportCaseFragment): BLGSupportCase =
            BLGSupportCase(
                appointment = dto.appointment?.let { mapAppointment(it) },
                creationDate = dto.creationDate,
                externalId = dto.externalId,
                id = dto.id,
                problemSummary = dto.problemSummary,
                product = BLGSupportProductInfo.from(dto.product.supportProductInfoFragment),
                state = mapState(dto.state.supportCaseStateFragment),
                steps = dto.steps.map { BLGSupportCaseStep.from(it.supportCaseStepFragment) }
            )

        /**
         * Create the corresponding internal support case state from a GraphQL [SupportCaseStateFragment]
         */
        fun mapState(stateFragment: SupportCaseStateFragment): BLGSupportCaseState =
            when {
                // Only the first non-null inline fragment counts, checked in this order; a state
                // kind not listed here becomes BLGSupportCaseStateUnknown instead of failing the
                // whole mapping.
                stateFragment.onSupportCaseStateOpen != null -> BLGSupportCaseStateOpen.from(stateFragment.onSupportCaseStateOpen)
                stateFragment.onSupportCaseStateDraft != null -> BLGSupportCaseStateDraft.from(stateFragment.onSupportCaseStateDraft)
                stateFragment.onSupportCaseStateClosed != null -> BLGSupportCaseStateClosed.from(stateFragment.onSupportCaseStateClosed)
                stateFragment.onSupportCaseStateCancelled != null -> BLGSupportCaseStateCancelled.from(stateFragment.onSupportCaseStateCancelled)
                else -> BLGSupportCaseStateUnknown()
            }

        /**
         * Create the corresponding internal appointment from a GraphQL [SupportCaseFragment.Appointment]
         */
        fun mapAppointment(appointment: SupportCaseFragment.Appointment): BLGSupportCaseAppointment? =
            when {
                // requireNotNull repeats the null check because a property of the generated
                // fragment cannot be smart-cast; it never throws here.
                appointment.supportCaseCallbackAppointmentFragment != null
                -> BLGSupportCaseCallbackAppointment.from(requireNotNull(appointment.supportCaseCallbackAppointmentFragment))
                appointment.supportCaseHomeInterventionAppointmentFragment != null
                -> BLGSupportCaseHomeInterventionAppointment.from(requireNotNull(appointment.supportCaseHomeInterventionAppointmentFragment))
                else -> null
            }

    }

}
