/*
 * Builds the home intervention summary model from the home variant of the summary fragment.
 * Address, appointment and price are each read from their own nested fragment. Each is then passed
 * to the matching model's from method, so changes to those mappings carry through here.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment

data class BLGSupportHomeInterventionSummary(
  val address: BLGSupportInterventionContactAddress,
  val appointment: BLGSupportInterventionAppointment,
  val price: BLGSupportInterventionPrice,
) {
  companion object {
    fun from(dto: SupportInterventionSummaryFragment.OnSupportHomeInterventionSummary): BLGSupportHomeInterventionSummary {
      val address: BLGSupportInterventionContactAddress = BLGSupportInterventionContactAddress.from(dto.address.supportInterventionContactAddressFragment)
      return BLGSupportHomeInterventionSummary(
        address = address,
        appointment = BLGSupportInterventionAppointment.from(dto.appointment.supportHomeInterventionAppointmentFragment),
        price = BLGSupportInterventionPrice.from(dto.price.supportInterventionPriceFragment))
    }
  }
}
