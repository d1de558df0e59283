/*
 * Saves the typed text as complement in the form; text that is only whitespace is stored as null.
 */
package com.elsavia.catalog.ui.login.profile

internal class ProfileFieldSaver7(private val fragment: ProfileCompletionFragment): (String) -> Unit{
    override fun invoke(s: String) {
        fragment.run{
            save(form.copy(complement = if (s.isNotBlank()) s else null))
        }
    }

}
