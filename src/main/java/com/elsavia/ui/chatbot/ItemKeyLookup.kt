/*
 * Turns an index into a key by applying the factory to the item at that index.
 */
package com.elsavia.ui.chatbot

import com.elsavia.data.repo.chatbotRepo.ChatbotMessage

private class ItemKeyLookup(
    private val keyFactory: (ChatbotMessage) -> Any,
    private val items: List<ChatbotMessage>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyFactory(items[index])
}
