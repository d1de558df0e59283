/*
 * Section view for one comparison feature: it sets the title and adds one characteristic row per
 * property of the first item, matching the other items' properties by index.
 */
package com.elsavia.catalog.ui.views.comparator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.catalog.Comparator

class ComparatorDetailFeature @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        inflate(context, 2131558569, this)
    }

    private fun setTitle(title: String) {
        findViewById<TextView>(ViewIds.tv_title).text = title
    }

    fun displayFeatures(
        feat1: Comparator?, feat2: Comparator?, feat3: Comparator?, feat4: Comparator?
    ) {
        // Without the first item or its properties, nothing is set, not even the title.
        if (feat1 == null) return
        feat1.properties?.let { carac1 ->
            setTitle(feat1.label)
            carac1.forEachIndexed { index, entry ->
                val comparatorDetailCaracteristic = ComparatorDetailCharacteristic(context)

                // getOrNull gives null past the end of a shorter list: if feat1 has 3 properties
                // and feat2 has 2, row 3 passes null for slot 2.
                val entry2 = feat2?.properties?.getOrNull(index)
                val entry3 = feat3?.properties?.getOrNull(index)
                val entry4 = feat4?.properties?.getOrNull(index)

                comparatorDetailCaracteristic.displayCharacteristics(
                    entry, entry2, entry3, entry4
                )

                // Each call appends new rows after any rows already in the container.
                findViewById<LinearLayout>(ViewIds.ll_characteristics).addView(comparatorDetailCaracteristic)
            }
        }
    }
}
