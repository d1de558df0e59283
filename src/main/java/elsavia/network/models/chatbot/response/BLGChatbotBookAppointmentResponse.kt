/*
 * Holds a required success flag plus an optional error string list.
 */
package elsavia.network.models.chatbot.response

/**
 * Errors defaults to null, so only isSuccess must be passed.
 */
data class BLGChatbotBookAppointmentResponse(val errors: List<String>? = null, val isSuccess: Boolean)
