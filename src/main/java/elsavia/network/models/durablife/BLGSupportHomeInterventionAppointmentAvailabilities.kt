/*
 * Turns the Apollo result for home intervention appointment availabilities into the app model. The
 * companion from method copies the list of upcoming days and converts each slot through its nested
 * fragment, keeping the server's order.
 */
package elsavia.network.models.durablife

import elsavia.network.adapters.BLGLocalDate

import com.elsavia.apollo.queries.SupportHomeInterventionAppointmentAvailabilitiesQuery

data class BLGSupportHomeInterventionAppointmentAvailabilities(
  val availableUpcomingDays: List<BLGLocalDate>,
  val slots: List<BLGSupportHomeInterventionAppointmentSlot>
) {
  companion object {
    fun from(dto: SupportHomeInterventionAppointmentAvailabilitiesQuery.SupportHomeInterventionAppointmentAvailabilities): BLGSupportHomeInterventionAppointmentAvailabilities {
      // map builds a new list with the same BLGLocalDate elements, so no conversion happens here.
      val availableUpcomingDays: List<BLGLocalDate> = dto.availableUpcomingDays.map { it }
      // An empty slot list from the server gives an empty slots list.
      val slots: List<BLGSupportHomeInterventionAppointmentSlot> = dto.slots.map { slot ->
        BLGSupportHomeInterventionAppointmentSlot.from(slot.supportHomeInterventionAppointmentSlotFragment)
      }
      return BLGSupportHomeInterventionAppointmentAvailabilities(
        availableUpcomingDays = availableUpcomingDays,
        slots = slots
      )
    }
  }
}
