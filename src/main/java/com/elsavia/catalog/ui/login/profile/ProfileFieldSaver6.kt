/*
 * Saves the typed text as address in the form, storing null when it is empty or blank.
 */
package com.elsavia.catalog.ui.login.profile

internal class ProfileFieldSaver6(private val fragment: ProfileCompletionFragment): (String) -> Unit{
    override fun invoke(s: String) {
        fragment.run{
            save(form.copy(address = if (s.isNotBlank()) s else null))
        }
    }

}
