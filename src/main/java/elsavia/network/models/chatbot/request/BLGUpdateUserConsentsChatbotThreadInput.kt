package elsavia.network.models.chatbot.request

/**
 * Modèle BLG de l'input de la mutation de mise à jour du consentement chatbot BLG
 *
 * @property userConsent consentement de l'utilisateur
 */
data class BLGUpdateUserConsentsChatbotThreadInput(val userConsent: Boolean)
