/*
 * A Glide bitmap transformation. transform paints an optional colored frame and then the image
 * clipped to the inset rounded rectangle onto a pooled bitmap. equals, hashCode and
 * updateDiskCacheKey each combine radius, margin and color, so Glide's memory and disk caches keep
 * results for different settings apart.
 */
package com.quavitro.conversation.ui.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Draws the bitmap inside a rounded rectangle inset by [margin], optionally
 * surrounded by a rounded border filled with [color].
 */
class RoundedTransformation(
    val radius: Int,
    val margin: Int,
    @ColorInt val color: Int = Color.TRANSPARENT
) : BitmapTransformation() {

    /**
     * The output takes the source's size, not outWidth and outHeight. The source is drawn through
     * a clamped shader at its own coordinates, so the inset rectangle shows the source's center
     * with margin pixels trimmed from each side.
     */
    override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // Glide's BitmapPool.get hands back a bitmap cleared to transparent, so the area outside
        // the rounded shapes stays transparent.
        val bitmap = pool[source.width, source.height, Bitmap.Config.ARGB_8888]

        val canvas = Canvas(bitmap)
        // Example: with margin 4 and a non-transparent color, a full-size rounded rectangle is
        // filled with the color. The rectangle inset by 4 is then painted white and finally
        // covered by the image, leaving a 4-pixel colored frame.
        if (color != Color.TRANSPARENT) {
            // Draw and color a bigger round rectangle
            val bigRoundRectPaint = Paint().also {
                it.color = color
                it.isAntiAlias = true
            }

            val bigRoundRect =
                RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())

            canvas.drawRoundRect(
                bigRoundRect,
                radius.toFloat(),
                radius.toFloat(),
                bigRoundRectPaint
            )

            // Delete a part of that round rectangle to keep the margin only
            val smallRoundRectPaint = Paint().also {
                it.color = Color.WHITE
                it.isAntiAlias = true
            }

            val smallRoundRect = RectF(
                margin.toFloat(),
                margin.toFloat(),
                (source.width - margin).toFloat(),
                (source.height - margin).toFloat()
            )

            canvas.drawRoundRect(
                smallRoundRect,
                radius.toFloat(),
                radius.toFloat(),
                smallRoundRectPaint
            )
        }

        canvas.drawRoundRect(
            RectF(
                margin.toFloat(),
                margin.toFloat(),
                (source.width - margin).toFloat(),
                (source.height - margin).toFloat()
            ),
            radius.toFloat(),
            radius.toFloat(),
            paint
        )

        return bitmap
    }

    /**
     * Glide uses equals and hashCode for memory cache keys, so they must cover the same three
     * fields as updateDiskCacheKey.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoundedTransformation
                && radius == other.radius
                && margin == other.margin
                && color == other.color
    }

    override fun hashCode(): Int {
        return Util.hashCode(
            ID.hashCode(),
            Util.hashCode(
                radius,
                Util.hashCode(
                    margin,
                    Util.hashCode(
                        color
                    )
                )
            )
        )
    }

    /**
     * Writes the class name bytes and then each int as four big-endian bytes, which is
     * ByteBuffer's default order. The field order must stay fixed, or existing disk cache entries
     * will stop matching.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)

        messageDigest.update(ByteBuffer.allocate(Int.SIZE_BYTES).putInt(radius).array())
        messageDigest.update(ByteBuffer.allocate(Int.SIZE_BYTES).putInt(margin).array())
        messageDigest.update(ByteBuffer.allocate(Int.SIZE_BYTES).putInt(color).array())
    }

    companion object {
        /**
         * The class name identifies this transformation in both cache keys, and ID_BYTES is
         * encoded once with Glide's key charset.
         */
        private val ID: String = RoundedTransformation::class.java.name
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
