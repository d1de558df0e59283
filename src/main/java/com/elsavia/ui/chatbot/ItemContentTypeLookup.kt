/*
 * Turns an index into a content type by applying the factory to the item at that index.
 */
package com.elsavia.ui.chatbot

import com.elsavia.data.repo.chatbotRepo.ChatbotMessage

private class ItemContentTypeLookup(
    private val contentTypeFactory: (ChatbotMessage) -> Any?,
    private val items: List<ChatbotMessage>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentTypeFactory(items[index])
}
