/*
 * Turns a per-item content-type function into a lookup by index.
 */
package com.elsavia.ui.chatbot.ui

class ItemContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType.invoke(items[index])
}
