/*
 * A function object that ignores its argument and always returns null.
 */
package com.elsavia.ui.chatbot.ui

object NullItemKey : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
