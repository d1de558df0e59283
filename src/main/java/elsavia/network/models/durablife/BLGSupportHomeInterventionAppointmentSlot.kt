/*
 * Turns the Apollo appointment slot fragment into the app slot model by copying end, id,
 * availability flag and start one to one. Nothing is checked or converted, so start and end keep
 * whatever order the server sent.
 */
package elsavia.network.models.durablife

import elsavia.network.adapters.BLGOffsetDateTime

import com.elsavia.apollo.queries.fragment.SupportHomeInterventionAppointmentSlotFragment

data class BLGSupportHomeInterventionAppointmentSlot(
  val end: BLGOffsetDateTime,
  val id: String,
  val isAvailable: Boolean,
  val start: BLGOffsetDateTime,
) {
  companion object {
    fun from(dto: SupportHomeInterventionAppointmentSlotFragment): BLGSupportHomeInterventionAppointmentSlot {
      val end: BLGOffsetDateTime = dto.end
      val id: String = dto.id
      val isAvailable: Boolean = dto.isAvailable
      val start: BLGOffsetDateTime = dto.start
      return BLGSupportHomeInterventionAppointmentSlot(
        end = end,
        id = id,
        isAvailable = isAvailable,
        start = start
      )
    }
  }
}
