package com.elsavia.catalog.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

/**
 * The served range bar (rangeseekbar 0.3.0) with the member the older filters call that it lacks: setFormat, the
 * format of the values it writes above its thumbs ("%d €"). The bar writes them as String.valueOf of its selected
 * values, so while it draws (and only then) these come as numbers that print in that format.
 */
class RangeSeekBar<T : Number>(context: Context, attrs: AttributeSet?) :
    org.florescu.android.rangeseekbar.RangeSeekBar<T>(context, attrs) {

    private var format: String? = null
    private var drawing = false

    fun setFormat(format: String) {
        this.format = format
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawing = true
        try {
            super.onDraw(canvas)
        } finally {
            drawing = false
        }
    }

    override fun getSelectedMinValue(): T = formatted(super.getSelectedMinValue())

    override fun getSelectedMaxValue(): T = formatted(super.getSelectedMaxValue())

    @Suppress("UNCHECKED_CAST")
    private fun formatted(value: T): T = format?.takeIf { drawing }?.let { Formatted(value, it) as T } ?: value

    /** A value that prints in the bar's format and otherwise is the value (the bar compares it to its bounds). */
    private class Formatted(val value: Number, val format: String) : Number() {
        override fun toString() = String.format(format, value)
        override fun equals(other: Any?) = value == other
        override fun hashCode() = value.hashCode()
        override fun toByte() = value.toByte()
        override fun toDouble() = value.toDouble()
        override fun toFloat() = value.toFloat()
        override fun toInt() = value.toInt()
        override fun toLong() = value.toLong()
        override fun toShort() = value.toShort()
    }
}
