/*
 * Speaker of a message, with no unknown value: toBLGChatbotRole folds Apollo's UNKNOWN__ into
 * USER.
 */
package elsavia.network.models.chatbot

enum class BLGChatbotRole {
    ASSISTANT,
    USER
}
