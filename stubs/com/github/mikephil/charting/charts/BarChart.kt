// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts, 2.x API; the
// library is not served): a plain bar chart that draws the bars of its first data set side by
// side, each in its data set's colour, scaled to the highest one, or its "no data" text.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData

/**
 * Unlike MPAndroidChart, only the first data set's bars are drawn, with no axes, grid, legend,
 * description or value labels; the axis, legend and touch settings are kept, but only axisLeft's
 * minimum and spaceTop are read.
 */
class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var data: BarData? = null
    private var description = ""
    private var noDataText = "No chart data available."
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    var drawHighlightArrow = false
    var touchEnabled = true
    var dragEnabled = true
    var scaleEnabled = true
    var drawGridBackground = true
    var pinchZoom = false
    var doubleTapToZoomEnabled = true

    fun setDescription(text: String) { description = text }

    fun setNoDataText(text: String) { noDataText = text }

    fun setData(data: BarData) { this.data = data; invalidate() }

    fun getBarData(): BarData? = data

    fun notifyDataSetChanged() = invalidate()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val set = data?.getDataSetByIndex(0)
        if (set == null || set.yVals.isEmpty()) {
            paint.color = 0xFF555555.toInt()
            paint.textSize = 14 * resources.displayMetrics.density
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(noDataText, width / 2f, height / 2f, paint)
            return
        }
        val min = axisLeft.axisMinValue
        val max = set.yVals.maxOf { it.`val` }.coerceAtLeast(min + 1) * (1 + axisLeft.spaceTop / 100)
        val slot = width.toFloat() / maxOf(set.yVals.size, (data?.xVals?.size ?: 0))
        set.yVals.forEachIndexed { i, entry ->
            paint.color = set.colors[i % set.colors.size]
            val top = height * (1 - (entry.`val` - min) / (max - min))
            canvas.drawRect(entry.xIndex * slot + slot * 0.1f, top, (entry.xIndex + 1) * slot - slot * 0.1f, height.toFloat(), paint)
        }
    }
}
