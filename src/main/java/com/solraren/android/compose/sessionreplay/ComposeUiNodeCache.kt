/*
 * Keeps up to SIZE bitmap converters keyed by each composition's hashCode, reusing one while its
 * snapshot still matches and recording a new one otherwise.
 */
package com.solraren.android.compose.sessionreplay

import android.util.LruCache

internal class ComposeUiNodeCache {

    private val nodeCache: LruCache<Long, ComposeUiNodeToBitmapConverter> =
        object : LruCache<Long, ComposeUiNodeToBitmapConverter>(SIZE) {}

    internal fun evictAll() {
        nodeCache.evictAll()
    }

    internal fun getBitmapConverter(data: CompositionData): ComposeUiNodeToBitmapConverter {
        val hash = data.hashCode
        val entry: ComposeUiNodeToBitmapConverter? = nodeCache[hash]
        // A stale entry is replaced under the same key, so each key holds one converter.
        if (entry != null && !entry.isRenderingStale(data)) {
            return entry
        }

        val converter = ComposeUiNodeToBitmapConverter(data)
        nodeCache.put(hash, converter)
        return converter
    }

    companion object {
        @Deprecated("Fixed cache size")
        internal const val SIZE = 250
    }
}
