/*
 * After each edit, passes the new text to the optional after callback, then has the fragment check
 * the field with this name.
 */
package com.elsavia.catalog.ui.login.profile

import android.text.Editable
import com.elsavia.catalog.ui.views.text.TextWatcherAdapter

class ProfileCompletionTextWatcher(private val after: ((String) -> Unit)?, private val fragment: ProfileCompletionFragment, private val name: String): TextWatcherAdapter(){

    override fun afterTextChanged(s: Editable?) {
        after?.invoke(s.toString())
        fragment.checkFields(name)
    }

}
