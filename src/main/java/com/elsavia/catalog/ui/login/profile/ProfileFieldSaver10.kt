/*
 * Saves the typed text as phone2 in the form as it is, even when blank.
 */
package com.elsavia.catalog.ui.login.profile

internal class ProfileFieldSaver10(private val fragment: ProfileCompletionFragment): (String) -> Unit{
    override fun invoke(s: String) {
        fragment.run{
            save(form.copy(phone2 = s))
        }
    }

}
