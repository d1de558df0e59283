/*
 * Bundles the assistant, device, optional location, origin and local string sent with a chatbot
 * request. It converts them into ChatbotContextInput by handing each part to that part's own
 * converter.
 */
package elsavia.network.models.chatbot

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.ChatbotContextInput

data class BLGChatbotContext (
    val assistant: BLGChatbotAssistant,
    val device: BLGChatbotDevice,
    val location: BLGChatbotLocation? = null,
    val origin: BLGChatbotOrigin,
    val local: String
){

    companion object {
        fun toChatbotContextInput(context: BLGChatbotContext): ChatbotContextInput {
            return ChatbotContextInput(
                assistant = context.assistant.toChatbotAssistantInput(),
                device = context.device.toChatbotDevice(),
                location = Optional.presentIfNotNull(context.location?.let { BLGChatbotLocation.toChatbotLocation(it) } ),
                origin = context.origin.toChatbotOrigin(),
                local = context.local
            )
        }
    }

}
