/*
 * Shows jackpot progress. setJackpot turns a Jackpot's earned and missing points into a percentage
 * for the progress bar and an HTML-styled count of points still needed. Every constructor runs
 * init before setJackpot can use the views.
 */
package com.elsavia.catalog.ui.views.loyalty

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavia.catalog.R
import com.elsavia.data.models.bff.Jackpot

class JackpotProgressBar : ConstraintLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private lateinit var myJackpotProgressBar: ProgressBar
    private lateinit var remainingJackpotPoint: TextView

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_jackpot_progress, this, true)
        myJackpotProgressBar = findViewById(R.id.my_jackpot_progress_bar)
        remainingJackpotPoint = findViewById(R.id.remaining_jackpot_point)
    }

    fun setJackpot(jackpot: Jackpot?) {
        // When the jackpot is null, the bar and the text keep their previous state.
        jackpot?.let {
            val total = it.points + it.missingPointsForActivation
            // Earned share of the total: 30 earned with 70 missing gives 30 / 100 * 100 = 30.
            // toInt truncates, so 2 of 3 gives 66. If both counts are 0, the NaN result converts
            // to 0.
            val percent = ((it.points.toDouble() / total.toDouble()) * 100).toInt()
            myJackpotProgressBar.setProgress(percent, true)
            val remainingHtml =
                resources.getString(R.string.my_jackpot_session_info_points, it.missingPointsForActivation)
            remainingJackpotPoint.text =
                Html.fromHtml(remainingHtml, Html.FROM_HTML_MODE_COMPACT)
        }
    }

}
