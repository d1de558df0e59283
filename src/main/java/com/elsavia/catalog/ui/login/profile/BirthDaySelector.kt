/*
 * Handles a picked birth date: stores it in the fragment's input, saves a form copy holding it,
 * then hides the keyboard.
 */
package com.elsavia.catalog.ui.login.profile

import org.threeten.bp.LocalDate

internal class BirthDaySelector(private val fragment: ProfileCompletionFragment): (LocalDate) -> Unit{
    override fun invoke(date: LocalDate) {
        fragment.run {
            inputBirthDay = date
            save(form.copy(birthday = date))
            hideKeyboard()
        }
    }

}
