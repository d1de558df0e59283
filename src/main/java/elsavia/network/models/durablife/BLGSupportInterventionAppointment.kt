/*
 * Maps the home appointment fragment to the appointment model by copying id, start and end
 * unchanged. BLGSupportHomeInterventionSummary.from calls it to fill its appointment field.
 */
package elsavia.network.models.durablife

import elsavia.network.adapters.BLGOffsetDateTime

import com.elsavia.apollo.queries.fragment.SupportHomeInterventionAppointmentFragment

data class BLGSupportInterventionAppointment(
  val end: BLGOffsetDateTime,
  val id: String,
  val start: BLGOffsetDateTime,
) {
  companion object {
    fun from(dto: SupportHomeInterventionAppointmentFragment): BLGSupportInterventionAppointment {
      val end: BLGOffsetDateTime = dto.end
      val id: String = dto.id
      val start: BLGOffsetDateTime = dto.start
      return BLGSupportInterventionAppointment(
        end = end,
        id = id,
        start = start
      )
    }
  }
}
