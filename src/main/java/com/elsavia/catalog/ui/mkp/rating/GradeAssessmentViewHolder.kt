/*
 * Binds a graded assessment to a rating bar: bind() resets it to zero, and response() turns the
 * whole-star count into an answer, treating zero as no answer.
 */
package com.elsavia.catalog.ui.mkp.rating

import android.view.View

import androidx.appcompat.widget.AppCompatRatingBar

import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.mkp.rating.GradeAssessment
import com.elsavia.data.models.mkp.rating.GradeAssessmentAnswer

class GradeAssessmentViewHolder(
    view: View,
    override val assessment: GradeAssessment
) : AbstractAssessmentViewHolder(view, assessment) {

    val rating_bar = view.findViewById<AppCompatRatingBar>(ViewIds.ratingBar)

    var rating : Int?
        get() = rating_bar.rating.toInt().takeIf { it > 0 }
        set(value) {
            // Null is written as 0 stars.
            rating_bar.rating = (value ?: 0).toFloat()
        }

    override fun bind() {
        rating = 0

        super.bind()
    }

    override val isEnabled: Boolean
        get() = rating_bar.isEnabled

    override fun setEnabled(enabled: Boolean) {
        rating_bar.isEnabled = enabled
    }

    override fun response(): GradeAssessmentAnswer? =
        rating?.let {
            GradeAssessmentAnswer(assessment, it)
        }
}
