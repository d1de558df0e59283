/*
 * Markers are made by drawing a drawable resource onto a new ARGB bitmap and wrapping it for the
 * Maps SDK; both descriptor functions take that one path, and both emoji functions share
 * ResourceHelper's code-point conversion.
 */
package com.elsavia.catalog.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * The store maps' marker icons, drawn from the app's drawables (vector or not), and the emoji that
 * the store screens append to their texts.
 */
object MapIcons {

    fun bitmapDescriptor(context: Context, @DrawableRes resId: Int): BitmapDescriptor = bitmapDescriptorFromVector(context, resId)

    fun bitmapDescriptorFromVector(context: Context, @DrawableRes resId: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, resId)!!
        // createBitmap rejects a zero or negative size, so a drawable with no intrinsic size (-1,
        // as a plain color has) becomes a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun getEmoji(codePoint: Int): String = ResourceHelper.fromCodePoint(codePoint)

    fun getEmojiByUnicode(codePoint: Int): String = ResourceHelper.fromCodePoint(codePoint)

    object ResourceHelper {
        // A code point above U+FFFF, as most emoji are, gives a two-char surrogate pair.
        fun fromCodePoint(codePoint: Int) = String(Character.toChars(codePoint))
    }
}
