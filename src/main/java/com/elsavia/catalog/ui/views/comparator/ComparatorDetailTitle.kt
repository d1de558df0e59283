/*
 * Thin wrapper that inflates a title layout once at construction and lets callers set its text
 * through setTitle, which writes straight to the inner TextView.
 */
package com.elsavia.catalog.ui.views.comparator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds

class ComparatorDetailTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.fragment_detail_title, this)
    }

    fun setTitle(title: String) {
        findViewById<TextView>(ViewIds.comparator_detail_title).text = title
    }
}
