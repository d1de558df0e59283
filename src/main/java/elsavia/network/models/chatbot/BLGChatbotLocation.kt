/*
 * Holds a latitude and longitude pair and converts it into the generated ChatbotLocationInput.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.ChatbotLocationInput

data class BLGChatbotLocation(
    val lat: Double,
    val lg: Double
) {

    companion object{
        fun toChatbotLocation(location: BLGChatbotLocation): ChatbotLocationInput {
            // The arguments are positional and both are Double, so reordering them would silently
            // swap the coordinates.
            return ChatbotLocationInput(
                location.lat,
                location.lg
            )
        }
    }

}
