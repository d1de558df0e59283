package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportCaseCallbackAppointmentFragment

/**
 * Callback kind of BLGSupportCaseAppointment; isUpdatable tells whether this existing appointment
 * may be changed.
 */
data class BLGSupportCaseCallbackAppointment(
    /**
     * Indicates whether the appointment can be updated
     */
    val isUpdatable: Boolean,
    /**
     * Foreign key of the support appointment
     */
    val id: String
) : BLGSupportCaseAppointment() {

    companion object {

        /**
         * Build a [BLGSupportCaseCallbackAppointment] from a GraphQL [SupportCaseCallbackAppointmentFragment]
         */
        fun from(dto: SupportCaseCallbackAppointmentFragment): BLGSupportCaseCallbackAppointment =
            BLGSupportCaseCallbackAppointment(
                dto.isUpdatable,
                dto.id
            )

    }

}
