/*
 * Adapts a composition snapshot to the replay renderer interface: render fetches a converter from
 * the shared node cache, and getBitmap draws through the last one fetched.
 */
package com.solraren.android.compose.sessionreplay

import android.graphics.Bitmap
import com.solraren.android.core.communication.sessionreplay.ViewLightRenderer

internal class ComposeRenderer(private val data: CompositionData, private val nodeCache: ComposeUiNodeCache) : ViewLightRenderer {

    /**
     * Stays null until render sees a positive width and height.
     */
    private var nodeToBitmapConverter: ComposeUiNodeToBitmapConverter? = null

    override fun getBitmap(): Bitmap? = nodeToBitmapConverter?.bitmap

    override fun getBackgroundColor(): Int? = null

    override fun render() {
        if (data.width > 0 && data.height > 0) {
            nodeToBitmapConverter = nodeCache.getBitmapConverter(data)
        }
    }
}
