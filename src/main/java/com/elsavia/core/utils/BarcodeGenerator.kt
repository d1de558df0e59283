/*
 * Renders a string as a Code 128 barcode with no margin into a width by height bitmap, built
 * entirely in the constructor. A null code throws IllegalArgumentException, and the getter returns
 * the bitmap through a weak reference.
 */
package com.elsavia.core.utils

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.oned.Code128Writer

import java.lang.ref.WeakReference

class BarcodeGenerator(
    width: Int,
    height: Int,
    code: String?
) {
    private val wrBitmap: WeakReference<Bitmap>
    /**
     * This strong reference keeps wrBitmap from being cleared while the generator itself is
     * reachable.
     */
    private val heldBitmap: Bitmap

    init {
        if (code == null) {
            throw IllegalArgumentException("Code is null")
        }

        val bitMatrix = Code128Writer().encode(
            code,
            BarcodeFormat.CODE_128,
            width,
            height,
            mapOf(EncodeHintType.MARGIN to 0)
        )
        heldBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        wrBitmap = WeakReference(heldBitmap)
        // One setPixel call per pixel: 300 by 100 means 30,000 calls, with set bits black and the
        // rest white.
        for (x in 0 until width) {
            for (y in 0 until height) {
                heldBitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
    }

    val bitmap: Bitmap
        /**
         * Throws if the bitmap is not available.
         */
        @Throws(Exception::class)
        get() = wrBitmap.get() ?: throw Exception("Could not create Bitmap")
}
