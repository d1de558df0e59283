/*
 * Row view for a comparison: it inflates a layout with four characteristic slots and fills each
 * slot from one PropertyComparison, one per compared item. Slot views are looked up by id on every
 * call instead of being cached.
 */
package com.elsavia.catalog.ui.views.comparator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.show
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.catalog.PropertyComparison

class ComparatorDetailCharacteristic @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        inflate(context, 2131558568, this)
    }

    /**
     * A null characteristic passes false to show on the slot's container; otherwise the container
     * gets true and its label and value are written.
     */
    private fun updateDesc(
        carac: PropertyComparison?,
        container: LinearLayout,
        labelView: TextView,
        descView: TextView
    ) {
        if (carac == null) {
            container.show(false)
        } else {
            container.show(true)
            labelView.text = carac.label
            // A missing display value becomes empty text so a reused slot never keeps an earlier
            // value.
            descView.text = carac.displayValue ?: ""
        }
    }

    /**
     * Arguments map in order to slots 1 to 4, and each slot is handled on its own, so any mix of
     * null and non-null entries works.
     */
    fun displayCharacteristics(
        carac1: PropertyComparison?,
        carac2: PropertyComparison?,
        carac3: PropertyComparison?,
        carac4: PropertyComparison?
    ) {

        val containerChar1 = findViewById<LinearLayout>(ViewIds.ll_charac1)
        val labelViewChar1 = findViewById<TextView>(ViewIds.tv_label1)
        val descViewChar1 = findViewById<TextView>(ViewIds.tv_desc1)
        updateDesc(carac1, containerChar1, labelViewChar1, descViewChar1)

        val containerChar2 = findViewById<LinearLayout>(ViewIds.ll_charac2)
        val labelViewChar2 = findViewById<TextView>(ViewIds.tv_label2)
        val descViewChar2 = findViewById<TextView>(ViewIds.tv_desc2)
        updateDesc(carac2, containerChar2, labelViewChar2, descViewChar2)

        val containerChar3 = findViewById<LinearLayout>(ViewIds.ll_charac3)
        val labelViewChar3 = findViewById<TextView>(ViewIds.tv_label3)
        val descViewChar3 = findViewById<TextView>(ViewIds.tv_desc3)
        updateDesc(carac3, containerChar3, labelViewChar3, descViewChar3)

        val containerChar4 = findViewById<LinearLayout>(ViewIds.ll_charac4)
        val labelViewChar4 = findViewById<TextView>(ViewIds.tv_label4)
        val descViewChar4 = findViewById<TextView>(ViewIds.tv_desc4)
        updateDesc(carac4, containerChar4, labelViewChar4, descViewChar4)
    }
}
