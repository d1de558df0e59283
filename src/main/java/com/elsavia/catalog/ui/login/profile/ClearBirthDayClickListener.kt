/*
 * On click, clears the birth date in both the fragment's input and the saved form, then hides the
 * keyboard.
 */
package com.elsavia.catalog.ui.login.profile

import android.view.View

class ClearBirthDayClickListener(private val fragment: ProfileCompletionFragment): View.OnClickListener{

    override fun onClick(v: View) {
        fragment.run {
            inputBirthDay = null
            save(form.copy(birthday = null))
            hideKeyboard()
        }
    }
}
