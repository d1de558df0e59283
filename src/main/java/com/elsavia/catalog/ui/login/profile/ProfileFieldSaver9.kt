/*
 * Saves the typed text as phoneNumber in the form; text that is only whitespace is stored as null.
 */
package com.elsavia.catalog.ui.login.profile

internal class ProfileFieldSaver9(private val fragment: ProfileCompletionFragment): (String) -> Unit{
    override fun invoke(s: String) {
        fragment.run{
            save(form.copy(phoneNumber = if (s.isNotBlank()) s else null))
        }
    }

}
