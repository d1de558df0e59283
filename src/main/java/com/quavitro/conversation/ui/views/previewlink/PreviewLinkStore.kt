/*
 * Process-wide cache of link preview results, keyed by the exact URL string. Adding a result for a
 * URL that is already stored replaces the earlier result, and clear empties the cache for all
 * callers.
 */
package com.quavitro.conversation.ui.views.previewlink

import com.quavitro.conversation.ui.models.PreviewLinkResult

import kotlin.jvm.JvmStatic

internal object PreviewLinkStore {

    private var previewLinkResultMap: HashMap<String, PreviewLinkResult> = hashMapOf()

    @JvmStatic
    fun getPreviewLink(url: String): PreviewLinkResult? {
        return previewLinkResultMap[url]
    }

    @JvmStatic
    fun addPreviewLink(url: String, previewLink: PreviewLinkResult) {
        this.previewLinkResultMap[url] = previewLink
    }

    @JvmStatic
    fun clear() {
        this.previewLinkResultMap.clear()
    }
}
