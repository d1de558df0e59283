/*
 * Supplies two base URLs: a common one and one for chatbot requests.
 */
package elsavia.core

interface BFFBaseUrlConfiguring {
    val commonBaseUrl: String
    val chatbotBaseUrl: String
}
