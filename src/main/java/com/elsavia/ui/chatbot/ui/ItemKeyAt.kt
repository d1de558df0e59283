/*
 * Turns a per-item key function into a lookup by index.
 */
package com.elsavia.ui.chatbot.ui

class ItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int) =key.invoke(items[index])
}
