/*
 * Input carrying the user's consent flag when updating a chatbot thread.
 */
package com.elsavia.data.repo.chatbotRepo

data class UpdateUserConsentsChatbotThreadInput(
    val userConsent: Boolean
)
