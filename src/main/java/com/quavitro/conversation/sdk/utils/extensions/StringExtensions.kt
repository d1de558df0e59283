package com.quavitro.conversation.sdk.utils.extensions

/**
 * Get this string and if it is blank return the default string.
 *
 * @return the string or the default.
 */
internal fun String?.defaultValue(default: String): String {
    // Null, empty and whitespace-only strings all return default.
    return if (isNullOrBlank()) default else this
}

/**
 * Format string.
 *
 * @return formatted string.
 */
internal fun String.unescapeForXmlText(): String {
    return replace("&amp;", "&").replace("&lt;", "<")
}
