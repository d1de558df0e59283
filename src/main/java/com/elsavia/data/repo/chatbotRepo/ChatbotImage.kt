/*
 * Holds an image reference as a link string, used by ChatbotLink.
 */
package com.elsavia.data.repo.chatbotRepo

data class ChatbotImage(val link: String)
