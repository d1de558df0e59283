// Stand-in for MPAndroidChart's bar data (com.github.mikephil.charting.data, 2.x API: entries
// placed by x-index, x labels kept beside them; the library is not served): the data sets, their
// entries and colours, as the SDK's network graph (com/milerix APGraphBar) fills them.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.components.YAxis

open class Entry(val `val`: Float, var xIndex: Int)

class BarEntry(`val`: Float, xIndex: Int) : Entry(`val`, xIndex)

class BarDataSet(val yVals: MutableList<BarEntry>, val label: String) {
    var colors: List<Int> = listOf(0xFF8CEAFF.toInt())
    var drawValues = true
    var axisDependency = YAxis.AxisDependency.LEFT

    fun getEntryCount(): Int = yVals.size

    /** Removes the entry at the given x-index. */
    fun removeEntry(xIndex: Int): Boolean = yVals.removeAll { it.xIndex == xIndex }
}

class BarData {
    val xVals = mutableListOf<String>()
    val dataSets = mutableListOf<BarDataSet>()

    fun getDataSetByIndex(index: Int): BarDataSet? = dataSets.getOrNull(index)

    fun addDataSet(set: BarDataSet) { dataSets.add(set) }

    fun addXValue(xVal: String) { xVals.add(xVal) }

    fun removeXValue(index: Int) { xVals.removeAt(index) }

    fun addEntry(entry: Entry, dataSetIndex: Int) { dataSets[dataSetIndex].yVals.add(entry as BarEntry) }
}
