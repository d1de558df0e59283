package elsavia.network.models.chatbot.request

import com.elsavia.apollo.queries.type.UpdateUserConsentsChatbotThreadInput

/**
 * Transforme le modèle BLG en input de la mutation de mise à jour du consentement chatbot
 *
 * @return [UpdateUserConsentsChatbotThreadInput] input BLG
 */
fun BLGUpdateUserConsentsChatbotThreadInput.toUpdateUserConsentsChatbotThreadInput() =
  UpdateUserConsentsChatbotThreadInput(userConsent)
