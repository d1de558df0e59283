/*
 * Wraps the link string of a chatbot video in its own type.
 */
package elsavia.network.models.chatbot

data class BLGChatbotVideo(
    val link: String,
)
