/*
 * Status kinds produced by ChatbotMessageStatusKind.toLocal, which turns unrecognised kinds into
 * OPEN.
 */
package elsavia.network.models.chatbot

enum class BLGMessageStatusKind { CLOSED, OPEN, PAUSE }
