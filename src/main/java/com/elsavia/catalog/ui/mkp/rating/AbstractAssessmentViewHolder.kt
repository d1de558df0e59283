/*
 * Base for one assessment's view holder: bind() shows the prompt, and subclasses provide an input,
 * its enabled state and response(), which yields an answer or null.
 */
package com.elsavia.catalog.ui.mkp.rating

import android.view.View
import android.widget.TextView

import androidx.annotation.CallSuper

import com.elsavia.catalog.R
import com.elsavia.data.models.mkp.rating.AbstractAssessment
import com.elsavia.data.models.mkp.rating.AbstractAssessmentAnswer

abstract class AbstractAssessmentViewHolder(
    val view: View,
    open val assessment: AbstractAssessment,
) {

    val prompt_view = view.findViewById<TextView>(R.id.aa_prompt)

    @CallSuper
    open fun bind() {
        // Mandatory assessments get a trailing " *", e.g. label "Fit" shows "Fit *".
        prompt_view.text = assessment.label.plus(if (assessment.mandatory) " *" else "")
    }

    abstract val isEnabled: Boolean
    abstract fun setEnabled(enabled: Boolean)

    abstract fun response() : AbstractAssessmentAnswer?

}
