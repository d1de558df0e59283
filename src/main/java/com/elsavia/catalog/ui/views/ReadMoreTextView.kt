/*
 * Toggles a text block between two constraint layouts with an animated transition. The constraints
 * inflated into consRead and those of view_read_more_text2 are captured once at construction, and
 * each tap on clicC applies the other set and updates its label.
 */
package com.elsavia.catalog.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import timber.log.Timber

class ReadMoreTextView : RelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    fun init() {
        View.inflate(context, R.layout.view_read_more_text, this)

        // Local flag captured by the click lambda; false means the inflated constraints are
        // currently applied.
        var changed = false

        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(ViewIds.consRead))
        val constraintSet2 = ConstraintSet()
        constraintSet2.clone(context, R.layout.view_read_more_text2)
        findViewById<TextView>(ViewIds.clicC).setOnClickListener {
            Timber.tag(TAG).e("onExpand click")
            TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(ViewIds.consRead))
            if (changed) {
                constraintSet.applyTo(findViewById<ConstraintLayout>(ViewIds.consRead))
            } else {
                constraintSet2.applyTo(findViewById<ConstraintLayout>(ViewIds.consRead))
            }
            // The label is chosen from changed before it flips: the first tap applies
            // constraintSet2 and sets expand, and the next restores the original set and sets
            // shorten.
            findViewById<TextView>(ViewIds.clicC).text = context.getString(if (changed) {
                R.string.shorten
            } else {
                R.string.expand
            })
            changed = !changed
        }
    }

    fun setText(text: String) {
        // The safe call makes setText a no-op when desc is absent from the inflated layout.
        findViewById<TextView>(ViewIds.desc)?.text = text
    }

    companion object {

        private const val TAG = "ReadMoreTextView"
    }
}
