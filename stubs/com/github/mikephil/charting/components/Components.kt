// Stand-in for MPAndroidChart's chart components (com.github.mikephil.charting.components; the
// library is not served): the legend and axis settings a chart keeps; BarChart draws no axis.
package com.github.mikephil.charting.components

open class ComponentBase {
    var isEnabled = true
}

class Legend : ComponentBase()

open class AxisBase : ComponentBase() {
    var drawGridLines = true
}

class XAxis : AxisBase() {
    var avoidFirstLastClipping = false
}

class YAxis : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }

    /** Room above the highest bar, in percent of the axis range. */
    var spaceTop = 10f
    /** The value at the bottom of the axis. */
    var axisMinValue = 0f
}
