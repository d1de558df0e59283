/*
 * Records each drawable node of a composition into its own Picture once, during construction, and
 * replays those pictures into a reusable bitmap each time bitmap is read. The width, height, mask
 * flag and modifier hash codes captured here let the cache ask isRenderingStale whether the
 * recording can be reused.
 */
package com.solraren.android.compose.sessionreplay

import android.graphics.Bitmap
import android.graphics.Picture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.boundsInParent
import com.solraren.android.core.communication.sessionreplay.MaskedCanvas
import com.solraren.android.core.communication.sessionreplay.MaskingType
import com.solraren.android.core.communication.sessionreplay.ReusableBitmap

internal class ComposeUiNodeToBitmapConverter(data: CompositionData) {

    private val reusableBitmap = ReusableBitmap(1, 1)

    val bitmap: Bitmap
        get() {
            // Every read prepares the reusable bitmap at the snapshot's width and height and
            // redraws all pictures.
            reusableBitmap.recycleBitmap(width, height)
            val canvas = reusableBitmap.canvas
            pictures.forEach {
                canvas.save()
                // Node bounds are parent-relative, so subtracting the composition offset places
                // them: topLeft (120, 40) with offset (100, 0) draws at (20, 40).
                val newOffSet = it.second - offset
                canvas.translate(newOffSet.x, newOffSet.y)
                val picture = it.first
                canvas.drawPicture(picture)
                canvas.restore()
            }

            return reusableBitmap.bitmap
        }

    private val pictures = mutableListOf<Pair<Picture, Offset>>()

    private val isMasked = data.isMasked

    private val width = data.width
    private val height = data.height

    private val offset = data.offset

    private val nodeHashCodes = data.nodes.map { it.modifierInfoData.hashCode }

    init {
        // Any exception stops recording, leaving only the pictures added before it.
        try {
            handleNode(data)
        } catch (_: Exception) {
        }
    }

    private fun handleNode(data: CompositionData) {
        data.nodes.forEach { node ->
            val boundInParent = node.modifierInfoData.modifierInfo.coordinates.boundsInParent()
            val drawModifierNode = node.drawModifierNode

            val picture = Picture()
            val drawScope: ContentDrawScope

            // here we create the drawscope which will be used to draw in our picture
            with(
                picture.beginRecording(
                    boundInParent.width.toInt(),
                    boundInParent.height.toInt()
                )
            ) {
                // Masked compositions record through a MaskedCanvas, using the password masking
                // type for password inputs.
                val canvas = if (data.isMasked) {
                    val maskingType =
                        if (data.isPasswordInput) MaskingType.PASSWORD else MaskingType.DEFAULT
                    Canvas(MaskedCanvas(this, maskingType))
                } else {
                    Canvas(this)
                }

                drawScope = SessionReplayContentDrawScope(
                    SessionReplayContentDrawScope.Params(
                        canvas = canvas,
                        size = boundInParent.size,
                        density = data.density,
                        parentLayoutDirection = data.layoutDirection
                    )
                )
            }
            // Runs the node's own draw code against the recording scope, so its output lands in
            // the picture.
            with(drawModifierNode) {
                drawScope.draw()
            }

            picture.endRecording()
            pictures.add(picture to boundInParent.topLeft)
        }
    }

    private fun didModifiersChanged(newData: CompositionData): Boolean =
        if (newData.nodes.size != nodeHashCodes.size) {
            true
        } else {
            // Compares position by position, so the same hashes in a different order also count as
            // changed.
            newData.nodes.indices.any { nodeHashCodes[it] != newData.nodes[it].modifierInfoData.hashCode }
        }

    /**
     * Only width, height, mask flag and modifier hashes are compared; a converter recorded at
     * 100x50 is stale for data at 100x60.
     */
    fun isRenderingStale(newData: CompositionData) =
        newData.width != width ||
            newData.height != height ||
            isMasked != newData.isMasked ||
            didModifiersChanged(newData)
}
