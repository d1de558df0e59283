/*
 * Maps the app's desktop or mobile device kind to the generated GraphQL ChatbotDevice, one
 * constant to one.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.ChatbotDevice

enum class BLGChatbotDevice {
    DESKTOP,
    MOBILE;

    fun toChatbotDevice(): ChatbotDevice = when (this) {
        DESKTOP -> ChatbotDevice.DESKTOP
        MOBILE -> ChatbotDevice.MOBILE
    }
}
