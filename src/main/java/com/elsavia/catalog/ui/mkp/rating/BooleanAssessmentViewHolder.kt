/*
 * Binds a yes/no assessment to a radio group: bind() clears both buttons, the checked button maps
 * to true or false, and response() wraps that value in an answer only once a button is checked.
 */
package com.elsavia.catalog.ui.mkp.rating

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.mkp.rating.BooleanAssessment
import com.elsavia.data.models.mkp.rating.BooleanAssessmentAnswer

class BooleanAssessmentViewHolder(
    view: View,
    override val assessment: BooleanAssessment
) : AbstractAssessmentViewHolder(view, assessment) {

    val radio_group = view.findViewById<RadioGroup>(ViewIds.radioGroup)

    val radio_yes = view.findViewById<RadioButton>(ViewIds.radioYes)
    val radio_no = view.findViewById<RadioButton>(ViewIds.radioNo)

    /**
     * Maps the checked button id to true, false or null; setting null passes -1, which RadioGroup
     * treats as clearing the selection.
     */
    var selection : Boolean?
        get() = when(radio_group.checkedRadioButtonId) {
            R.id.aa_radio_yes -> true
            R.id.aa_radio_no -> false
            else -> null

        }
        set(value) {
            radio_group.check(when(value) {
                true -> R.id.aa_radio_yes
                false -> R.id.aa_radio_no
                else -> -1
            })
        }

    override fun bind() {
        // Starts unanswered, so response() returns null until the user checks a button.
        selection = null

        super.bind()
    }

    override val isEnabled: Boolean
        get() = radio_yes.isEnabled

    override fun setEnabled(enabled: Boolean) {
        radio_yes.isEnabled = enabled
        radio_no.isEnabled = enabled
    }

    override fun response(): BooleanAssessmentAnswer? =
        selection?.let {
            BooleanAssessmentAnswer(assessment, it)
        }
}
