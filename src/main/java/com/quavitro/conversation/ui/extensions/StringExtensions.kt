package com.quavitro.conversation.ui.extensions

import android.util.Patterns

import java.util.regex.Matcher
import java.util.regex.Pattern

internal fun String.containsUrl(): Boolean {
    return extractLinks().isNotEmpty()
}

internal fun String.extractDeepLinks(): Array<String> {
    val regex =
        "[a-z]+" + "[a-z.]*" + "[a-z]+" + "://" + "[a-zA-Z0-9_-]+" + "[a-zA-Z0-9!?@#\\$\\/%\\^\\&*\\)\\(+=._-]*"

    return mutableListOf<String>().also {
        val matcher: Matcher = Pattern.compile(regex).matcher(this)
        while (matcher.find()) {
            val urlStr: String = matcher.group()
            it.add(urlStr)
        }
    }.toTypedArray()
}

internal fun String.extractLinks(): Array<String> {
    val links: MutableList<String> = mutableListOf()

    val matcher = Patterns.WEB_URL.matcher(this)

    while (matcher.find()) {
        val url = matcher.group()
        // WEB_URL also matches bare hosts like "example.com". Only explicit http/https links are
        // kept.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            links.add(url)
        }
    }

    return links.toTypedArray()
}
