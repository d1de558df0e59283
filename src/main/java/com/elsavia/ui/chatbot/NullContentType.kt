/*
 * A function that ignores its argument and always returns null.
 */
package com.elsavia.ui.chatbot

private object NullContentType : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
