/*
 * Click handler that opens a LocalDatePickerDialog for the fragment's birthday and passes the
 * picked date to BirthDaySelector.
 */
package com.elsavia.catalog.ui.login.profile

import android.view.View
import com.elsavia.catalog.ui.views.date.LocalDatePickerDialog
import org.threeten.bp.LocalDate

class BirthdayPickerClickListener(private val fragment: ProfileCompletionFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = fragment.requireContext()
        // With no birthday entered yet, the dialog opens on today minus 18 years.
        val selectedDate = fragment.inputBirthDay ?: LocalDate.now().minusYears(18)
        val onPicked = BirthDaySelector(fragment)
        LocalDatePickerDialog(context, selectedDate, onPicked)
            .maxIs18YearsAgo()
            .show()
    }
}
