package elsavia.network.models.chatbot.response

import com.elsavia.apollo.queries.fragment.AddAppointmentChatbotFragment

/**
 * Réponse BLG de l'ajout d'un rendez-vous
 *
 * @property appointmentSumup le sumup de l'ajout du rendez-vous
 */
data class BLGAddAppointmentChatbotResponse(val appointmentSumup: String) {
  /**
   * Only the fragment's sumup is read, so it is the one value carried into the BLG response.
   */
  companion object {
    /**
     * Retourne un objet [BLGAddAppointmentChatbotResponse] depuis un binder
     *
     * @param response [AddAppointmentChatbotFragment] binder de la réponse
     *
     * @return [BLGAddAppointmentChatbotResponse] réponse BLG
     */
    fun from(response: AddAppointmentChatbotFragment) =
      BLGAddAppointmentChatbotResponse(response.sumup)
  }
}
