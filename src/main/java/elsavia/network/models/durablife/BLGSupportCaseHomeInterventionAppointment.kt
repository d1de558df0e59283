/*
 * Models a support case appointment for a home intervention, built from its GraphQL fragment by
 * taking over the update flag and the id.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportCaseHomeInterventionAppointmentFragment

data class BLGSupportCaseHomeInterventionAppointment(
    val isUpdatable: Boolean,
    val id: String
) : BLGSupportCaseAppointment() {

    companion object {
        fun from(dto: SupportCaseHomeInterventionAppointmentFragment): BLGSupportCaseHomeInterventionAppointment =
            BLGSupportCaseHomeInterventionAppointment(dto.isUpdatable, dto.id)
    }
}
