/*
 * Holds the mode, slot id and type of one chosen appointment slot.
 */
package elsavia.network.models.chatbot

data class BLGChatbotAppointmentSlotInput(
    val mode: BLGChatbotAppointmentMode,
    val slotId: String,
    val type: BLGChatbotAppointmentSlotType
)
