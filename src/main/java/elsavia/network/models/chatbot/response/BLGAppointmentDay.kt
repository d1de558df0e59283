package elsavia.network.models.chatbot.response

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.models.chatbot.BLGChatbotAppointmentPeriod

import com.elsavia.apollo.queries.GetAppointmentAvailabilitiesQuery

/**
 * Modèle BLG des disponibilités chaque jour d'un magasin
 *
 * @property date [BLGLocalDate] jour concerné
 * @property isAvailable on retourne si des disponibilités sont présentes ce jour là
 * @property periods [List] de [BLGChatbotAppointmentPeriod] période
 */
data class BLGAppointmentDay(
  val date: BLGLocalDate,
  val isAvailable: Boolean,
  val periods: List<BLGChatbotAppointmentPeriod>
) {
  companion object {
    /**
     * Retourne un objet [BLGAppointmentDay]
     *
     * @param response [GetAppointmentAvailabilitiesQuery.AppointmentAvailability] réponse
     *
     * @return [BLGAppointmentDay] objet BLG
     */
    fun from(response: GetAppointmentAvailabilitiesQuery.AppointmentAvailability): BLGAppointmentDay {
      // The date already arrives as a BLGLocalDate, so it is copied without parsing.
      val date = response.date
      // isAvailable comes from the response and is never derived from periods, so the two are not
      // checked against each other.
      val available = response.isAvailable
      // One period per entry, same order; an empty list stays empty.
      val periods = response.periods.map { BLGChatbotAppointmentPeriod.from(it) }
      return BLGAppointmentDay(date, available, periods)
    }
  }
}
