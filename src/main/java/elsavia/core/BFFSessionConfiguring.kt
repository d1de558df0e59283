/*
 * Supplies a platform name and separate API keys for general and chatbot requests.
 */
package elsavia.core

interface BFFSessionConfiguring {
    val platform: String
    val apiKey: String
    val chatbotApiKey: String
}
